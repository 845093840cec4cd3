/*
 * Shows a date picker in an alert dialog with its spinners forced into day, month, year order, and
 * reports the chosen date to a DatePickerCallback when OK is tapped. The picker is inflated from a
 * layout, optionally limited to a minimum date, and started on the given or current date. The
 * dialog itself listens to both its buttons and the picker, and saves and restores the picked date
 * across instance-state changes.
 */
package app.settings

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.licence.DatePickerCallback
import au.com.valbetec.R
import java.util.Calendar

class BeforepayDatePickerDialog(
    context: Context,
    private val listener: DatePickerCallback?,
    calendar: Calendar? = null,
    min: Calendar? = null
) : AlertDialog(context, R.style.DatePicker), DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

    private val datePicker: DatePicker

    init {
        // this.context is the dialog's themed context, so the inflated picker takes the
        // DatePicker style.
        val dialogContext = this.context
        val inflater = LayoutInflater.from(dialogContext)
        val view = inflater.inflate(R.layout.view_date_picker, null)
        datePicker = view.findViewById<View>(R.id.date_picker) as DatePicker
        // The year, month, day and pickers views belong to the platform, so their ids are looked
        // up by name in the system android resources rather than the app's R class.
        val res = Resources.getSystem()
        val yearId = res.getIdentifier("year", "id", "android")
        val monthId = res.getIdentifier("month", "id", "android")
        val dayId = res.getIdentifier("day", "id", "android")
        val pickersId = res.getIdentifier("pickers", "id", "android")
        val yearPicker = datePicker.findViewById<View>(yearId) as NumberPicker
        val monthPicker = datePicker.findViewById<View>(monthId) as NumberPicker
        val dayPicker = datePicker.findViewById<View>(dayId) as NumberPicker
        val pickersLayout = datePicker.findViewById<View>(pickersId) as LinearLayout
        // Emptying the row and re-adding the three pickers is what sets their on-screen order.
        pickersLayout.removeAllViews()
        // Re-adds the pickers in day, month, year order
        for (i in 0..2) {
            // Index 0 is 'd', 1 is 'm' and 2 is 'y'; each picker also has its position passed to
            // setPickerImeOptions.
            when ("dmy"[i]) {
                'y' -> {
                    pickersLayout.addView(yearPicker)
                    TextViewHelpers.setPickerImeOptions(yearPicker, i)
                }
                'm' -> {
                    pickersLayout.addView(monthPicker)
                    TextViewHelpers.setPickerImeOptions(monthPicker, i)
                }
                'd' -> {
                    pickersLayout.addView(dayPicker)
                    TextViewHelpers.setPickerImeOptions(dayPicker, i)
                }
                else -> throw IllegalArgumentException("Invalid char[] ymdOrder")
            }
        }
        if (min != null) {
            // minDate takes epoch milliseconds, hence the Calendar's Date converted with getTime.
            datePicker.minDate = min.time.time
        }
        val calendar = calendar ?: Calendar.getInstance()
        // Calendar months start at 0, as DatePicker's do, so the values pass through unchanged:
        // March is 2.
        datePicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], this)
        datePicker.invalidate()

        setView(view)
        setButton(DialogInterface.BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel), this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // With a null listener, OK only closes the dialog.
            DialogInterface.BUTTON_POSITIVE -> listener?.let { listener ->
                datePicker.clearFocus()
                val year = datePicker.year
                val month = datePicker.month
                val day = datePicker.dayOfMonth
                listener.onDateSet(year, month, day)
            }
        }
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        datePicker.init(year, monthOfYear, dayOfMonth, this)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keys missing from the bundle read as 0.
        val year = savedInstanceState.getInt("year")
        val month = savedInstanceState.getInt("month")
        val day = savedInstanceState.getInt("day")
        datePicker.init(year, month, day, this)
    }

    public override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("year", datePicker.year)
        state.putInt("month", datePicker.month)
        state.putInt("day", datePicker.dayOfMonth)
        return state
    }
}
