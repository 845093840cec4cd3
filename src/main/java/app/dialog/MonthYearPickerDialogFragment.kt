/*
 * Builds an alert dialog with two number pickers for month and year, both starting at today. OK
 * reads both pickers and passes the choice to dateSetListener, which must be set before OK is
 * pressed; Cancel cancels the dialog.
 */
package app.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import au.com.valbetec.R
import java.util.Calendar

class MonthYearPickerDialogFragment : DialogFragment() {
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val datePickerDialog = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val c = Calendar.getInstance()
        val dialog = inflater.inflate(R.layout.fragment_monthyear_picker, null)
        val monthPicker = dialog.requireViewById<NumberPicker>(R.id.picker_month)
        val yearPicker = dialog.requireViewById<NumberPicker>(R.id.picker_year)
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        // Calendar months run 0 to 11, so March gives 2 + 1 = 3 on the 1 to 12 picker.
        monthPicker.value = c[Calendar.MONTH] + 1
        val year = c[Calendar.YEAR]
        // Past years are not offered; the current year is the minimum.
        yearPicker.minValue = year
        yearPicker.maxValue = maxYear
        yearPicker.value = year

        datePickerDialog.setView(dialog)
            // Add action buttons
            .setPositiveButton(R.string.button_ok, DialogActionListener(this, yearPicker, monthPicker, 0))
            .setNegativeButton(R.string.button_cancel, DialogButtonListener(this, 0))
        return datePickerDialog.create()
    }

    val maxYear = 2099
}
