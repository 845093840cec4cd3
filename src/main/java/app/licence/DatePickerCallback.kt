package app.licence

import app.databinding2.InputFormBinding
import app.flow2.BaseScreenFragment
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The date picker's answer (app.settings.BeforepayDatePickerDialog's listener), one kind per form
 * that opens the picker. Kind 3, the salary details' last pay day: the picked day goes into the
 * form's date field (its second input) as the payment-date validator reads it, and to the view model.
 */
class DatePickerCallback(private val kind: Int, private val binding: Any, private val owner: Any) {

    /** [month] is zero-based, as DatePicker gives it. */
    fun onDateSet(year: Int, month: Int, day: Int) {
        val date = GregorianCalendar(year, month, day).time
        when (kind) {
            3 -> {
                (binding as InputFormBinding).secondInput.setText(SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date))
                ((owner as BaseScreenFragment<*, *, *>).viewModel as BrivizoViewModel).selectLastPaymentDate(date)
            }
        }
    }
}
