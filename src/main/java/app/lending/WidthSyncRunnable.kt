package app.lending

import app.databinding2.AbstractDialogMessageBinding

/**
 * Kind 0 sets the primary button to the secondary button's width, and any other kind sets the
 * secondary add-on button.
 */
class WidthSyncRunnable(private val binding: AbstractDialogMessageBinding, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> binding.buttonPrimary.setWidth(binding.buttonSecondary.width)
            else -> binding.buttonSecondaryAddOn.setWidth(binding.buttonSecondary.width)
        }
    }
}
