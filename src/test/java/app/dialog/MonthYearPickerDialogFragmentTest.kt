/*
 * Shows MonthYearPickerDialogFragment in a fresh activity and reads its two NumberPickers. Months
 * run from 1 to 12 and start at the current month; years run from the current year to 2099. OK
 * passes the year, the month as shown and day 0 to the OnDateSetListener, and Cancel closes the
 * dialog without calling it.
 */
package app.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import au.com.valbetec.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonthYearPickerDialogFragmentTest {

    /**
     * Returns the fragment together with the list its listener fills.
     */
    private fun show(): Pair<MonthYearPickerDialogFragment, MutableList<List<Int>>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<List<Int>>()
        val fragment = MonthYearPickerDialogFragment()
        // Each call of the listener adds one [year, month, day] triple to picked.
        fragment.dateSetListener = android.app.DatePickerDialog.OnDateSetListener { _, y, m, d -> picked += listOf(y, m, d) }
        fragment.show(activity.supportFragmentManager, "picker")
        // Idling runs the show transaction, so fragment.dialog exists when the tests read it.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to picked
    }

    @Test
    fun okHandsOnTheChosenYearAndMonthWithDayZeroWithinThisYearTo2099() {
        val (fragment, picked) = show()
        val dialog = fragment.dialog as AlertDialog
        val month = dialog.requireViewById<NumberPicker>(R.id.picker_month)
        val year = dialog.requireViewById<NumberPicker>(R.id.picker_year)
        val now = Calendar.getInstance()
        // The picker counts months from 1, so the current month is Calendar's 0-based month plus
        // one.
        assertEquals(listOf(1, 12, now[Calendar.MONTH] + 1), listOf(month.minValue, month.maxValue, month.value))
        assertEquals(listOf(now[Calendar.YEAR], 2099), listOf(year.minValue, year.maxValue))

        month.value = 7
        year.value = now[Calendar.YEAR] + 2
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Month 7 arrives as set on the picker and is not turned back into Calendar's 0-based
        // month.
        assertEquals(listOf(listOf(now[Calendar.YEAR] + 2, 7, 0)), picked)
    }

    @Test
    fun cancelClosesThePickerWithoutAnAnswer() {
        val (fragment, picked) = show()
        val dialog = fragment.dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<List<Int>>(), picked)
    }
}
