package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * Mode 0 cancels the month/year dialog. Any other mode requires the owner to be a ContentFragment.
 */
class DialogButtonListener(
    private val owner: DialogFragment,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val fragment = owner as MonthYearPickerDialogFragment
                fragment.dialog?.cancel()
            }

            // The content fragment's types are not in the build: DialogButtonListenerRoles (left out).
            else -> TODO("mode $mode is in DialogButtonListenerRoles")
        }
    }

}
