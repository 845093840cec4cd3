package app.lending

import app.databinding2.AbstractDialogMessageBinding

/**
 * Kind 0 sets the primary label to the anchor view's width, and any other kind sets the secondary
 * label.
 */
class WidthSyncRunnable(private val binding: AbstractDialogMessageBinding, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> binding.primaryLabel.setWidth(binding.anchorView.width)
            else -> binding.secondaryLabel.setWidth(binding.anchorView.width)
        }
    }
}
