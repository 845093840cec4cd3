package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import content.ContentFragment

/**
 * The role merged into DialogButtonListener whose types the build does not hold (moved out, unchanged).
 * Mode 0 cancels the month/year dialog. Any other mode requires the owner to be a ContentFragment.
 */
class DialogButtonListenerRoles(
    private val owner: DialogFragment,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            else -> {
                val fragment = owner as ContentFragment
                // Rebuilds the content view and rebinds it only when a model exists.
                val contentView = fragment.buildContentView(false)
                fragment.dialog?.setContentView(contentView)
                val contentModel = fragment.contentModel
                contentModel?.let { fragment.bindContent(it) }
            }
        }
    }

}
