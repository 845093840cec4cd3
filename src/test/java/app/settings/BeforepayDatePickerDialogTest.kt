package app.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.InputFormBinding
import app.flow2.BaseScreenFragment
import app.licence.DatePickerCallback
import au.com.valbetec.R
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeforepayDatePickerDialogTest : FormsOnStandIn() {

    /** The salary details' last-pay form, as the date picker's kind 3 answers it. */
    class SalaryScreen : BaseScreenFragment<InputFormBinding, BrivizoViewModel, BrivizoViewModel.State>() {
        override val layoutId = R.layout.fragment_brivizo_last_payment
        override val viewModel by lazy { BrivizoViewModel() }
        override val components = emptyList<app.flow3.DeferredBinder>()
    }

    @Test
    fun thePickersStandDayMonthYearAndOkGivesThePickedDayToTheForm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val screen = SalaryScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val dialog = BeforepayDatePickerDialog(activity, DatePickerCallback(3, screen.binding, screen), GregorianCalendar(2024, 2, 5))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        val picker = dialog.findViewById<DatePicker>(R.id.date_picker)!!
        val pickers = picker.findViewById<LinearLayout>(android.content.res.Resources.getSystem().getIdentifier("pickers", "id", "android"))!!
        assertEquals(listOf(31, 11, 2100), (0 until pickers.childCount).map { (pickers.getChildAt(it) as NumberPicker).maxValue })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("05/03/24", screen.binding.secondInput.text.toString())
        assertEquals("2024-03-05", screen.viewModel.state.lastPaymentDate?.take(10))
    }
}
