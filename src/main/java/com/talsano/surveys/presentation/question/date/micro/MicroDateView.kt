/*
 * Lets the user pick a day, month and year on three snapping wheels and edit a comment, keeping
 * the chosen date in the public calendar. setupView must run before bind: until the wheels have
 * adapters, the data and values that bind gives them are dropped. bind loads the stored date into
 * calendar, fills each wheel from it and registers callbacks. Each callback writes its field into
 * calendar and then rebuilds the day wheel, so the day list follows the selected month and year.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import microdate.ActiveEvent
import microdate.CommentCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class MicroDateView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * LLLL gives the standalone full month name in the device locale, read once when the view is
     * built.
     */
    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    private val monthCalendar: Calendar = Calendar.getInstance().apply {
        this.set(2020, 0, 1)
    }

    /**
     * This walks twelve months from the first of January, so index 0 is January and each index
     * equals the Calendar.MONTH value. Staying on day 1 keeps every step inside its own month.
     */
    private val monthNames: List<String> = (1..12).map {
        val month = monthFormat.format(monthCalendar.time)
        monthCalendar.add(Calendar.MONTH, 1)
        month
    }

    private val overlay: View

    private val commentField: MicroTalsanoCommentField

    private val dayWheel: MicroWheelPickerView
    private val monthWheel: MicroWheelPickerView
    private val yearWheel: MicroWheelPickerView

    /**
     * Holds the selected date. It starts at the current time and is changed by bind and by the
     * wheel callbacks.
     */
    val calendar: Calendar = Calendar.getInstance(Locale.getDefault())

    init {
        val contentView = View.inflate(context, R.layout.view_micro_date, this)
        dayWheel = contentView.requireViewById(R.id.view_micro_date_day_wheel)
        monthWheel = contentView.requireViewById(R.id.view_micro_date_month_wheel)
        yearWheel = contentView.requireViewById(R.id.view_micro_date_year_wheel)
        overlay = contentView.requireViewById(R.id.view_micro_date_overlay)
        commentField = contentView.requireViewById(R.id.view_micro_date_comment_field)
    }

    /** Gives the three wheels their adapters in the survey's colours; bind fills them. */
    fun setupView(colorScheme: MicroColorScheme) {
        listOf(dayWheel, monthWheel, yearWheel).forEach { it.setupView(colorScheme) }
        commentField.a(colorScheme)
    }

    private fun setupDayWheel(onDaySelected: (String) -> Unit) {
        // The day count follows the month now in calendar, for example 28 entries for February in
        // a common year and 31 for March.
        val dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val items = (1..dayCount).map { it.toString() }
        dayWheel.apply {
            setWheelData(items)
            setNewValue(calendar.get(Calendar.DAY_OF_MONTH).toString())
            onValueChanged = onDaySelected
        }
    }

    /**
     * Builds the same list as setupDayWheel but keeps the existing listener. A month or year
     * change therefore resizes the day list and scrolls back to the current day.
     */
    private fun updateDayWheel() {
        val dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val items = (1..dayCount).map { it.toString() }
        dayWheel.apply {
            setWheelData(items)
            setNewValue(calendar.get(Calendar.DAY_OF_MONTH).toString())
        }
    }

    private fun setupMonthWheel(onMonthSelected: (String) -> Unit) {
        monthWheel.apply {
            setWheelData(monthNames)
            setNewValue(monthNames[calendar.get(Calendar.MONTH)])
            onValueChanged = onMonthSelected
        }
    }

    private fun setupYearWheel(onYearSelected: (String) -> Unit) {
        // This offers 101 years, from 80 before the current year to 20 after it.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val indices =
            (currentYear - 80)..(currentYear + 20)
        val years = indices.map { it.toString() }
        yearWheel.apply {
            setWheelData(years)
            setNewValue(calendar.get(Calendar.YEAR).toString())
            onValueChanged = onYearSelected
        }
    }

    /** Sets [field]; a day past the new month's end (31 January -> February) becomes its last day, not a day of the next month. */
    private fun setKeepingMonth(field: Int, value: Int) {
        val day = calendar[Calendar.DAY_OF_MONTH]
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[field] = value
        // Example, choosing February in a leap year from day 31: day 31 is saved, day 1 is set,
        // then the month, the maximum is 29, so the result is the 29th. 29 February moved to a
        // common year becomes the 28th.
        calendar[Calendar.DAY_OF_MONTH] = minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    fun bind(
        data: ActiveEvent,
        onCommentChanged: CommentCallback,
    ) {
        // A null date leaves calendar as it was, which is the current time on a first bind.
        data.date?.let {
            calendar.time = it
        }
        setupDayWheel { newDay ->
            calendar[Calendar.DAY_OF_MONTH] = newDay.toInt()
            updateDayWheel()
        }
        setupMonthWheel { newMonth ->
            setKeepingMonth(Calendar.MONTH, monthNames.indexOf(newMonth))
            updateDayWheel()
        }
        setupYearWheel { newYear ->
            setKeepingMonth(Calendar.YEAR, newYear.toInt())
            updateDayWheel()
        }
        commentField.apply {
            setLabel(data.label)
            inputHint = data.hint
            isVisible = data.isVisible
            bind(data.value, onCommentChanged)
        }
    }
}
