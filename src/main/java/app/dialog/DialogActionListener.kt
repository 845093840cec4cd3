/*
 * Handles a dialog button click by branching on a mode number: mode 0 reads the year and month
 * pickers it was given and reports them, with day 0, to the month-year fragment's date listener.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.NumberPicker

class DialogActionListener(
    private val owner: Any,
    private val firstArg: Any,
    private val secondArg: Any,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val fragment = owner as MonthYearPickerDialogFragment
                val yearPicker = firstArg as NumberPicker
                val monthPicker = secondArg as NumberPicker
                // The month is the picker's 1 to 12 value, not zero-based, and a missing listener
                // throws here.
                fragment.dateSetListener!!.onDateSet(
                    null,
                    yearPicker.value,
                    monthPicker.value,
                    0,
                )
            }

            // The coupon path's types (the engagement SDK's) are not in the build: DialogActionListenerRoles (left out).
            else -> TODO("mode $mode is in DialogActionListenerRoles")
        }
    }

}
