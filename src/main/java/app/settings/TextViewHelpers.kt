/*
 * Gathers view helpers for text formatting, clickable links, keyboard hiding and picker input,
 * plus the budget end-date calculation. calculateEndDate alone has side effects: it tracks an
 * analytics event for the chosen frequency and stores the formatted end date under
 * BUDGET_END_DATE_KEY before returning the same string.
 */
package app.settings

import analytics.trackEvent
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import app.flow2.BaseScreenFragment
import logging.Logger
import theme.ThemeColors
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.Pair

object TextViewHelpers {
    // The budget preferences' key of the current period's end date.
    const val BUDGET_END_DATE_KEY = "budgetEndDate"

    /**
     * Splits on single spaces only, so repeated spaces are kept and only the first character of
     * each space-separated word is changed.
     */
    @JvmStatic
    fun String.capitalizeWords(): String = split(" ")
        .map { it.capitalize() }
        .joinToString(" ")

    @JvmStatic
    fun TextInputEditText.setDateText(calendar: Calendar) {
        // Uses a two-digit year and the device's default locale and time zone.
        setText(SimpleDateFormat("dd/MM/yy").format(calendar.time))
    }

    @JvmStatic
    fun TextView.setCurrencyText(amount: Double) {
        try {
            // The format is always US currency regardless of device locale, e.g. 1234.5 shows as
            // "$1,234.50"; on failure the previous text stays.
            text = NumberFormat
                .getCurrencyInstance(Locale.US)
                .format(amount)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    @JvmStatic
    fun MaterialTextView.setAmountColored(amount: Double) {
            setCurrencyText(amount)
            // Only strictly positive amounts get the success colour; zero and negative amounts use
            // the dark font colour.
            if (amount > 0) setTextColor(ThemeColors.resolveColor(R.attr.bpColorSystemSuccessDark, context))
            else setTextColor(ThemeColors.resolveColor(R.attr.bpColorFontDark, context))
    }

    @JvmStatic
    fun calculateEndDate(recurringFrequency: RecurringFrequencyType, date: Date?): String {
        val endDate = Calendar.getInstance()
        endDate.time = date
        // Day and month come from the given date but the year is forced to the current one, so the
        // period starts from this year's occurrence of that date.
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))

        when (recurringFrequency) {
            RecurringFrequencyType.WEEKLY -> {
                AnalyticsEvents.firebaseAnalytics.trackEvent("budget_setup1",
                    "budget_setup1_weekly")
                endDate.add(Calendar.DATE, BudgetDefaults.weeklyPeriodDays)
            }
            RecurringFrequencyType.FORTNIGHTLY -> {
                AnalyticsEvents.firebaseAnalytics.trackEvent("budget_setup1",
                    "budget_setup1_fortnightly")
                endDate.add(Calendar.DATE, BudgetDefaults.fortnightlyPeriodDays)
            }
            RecurringFrequencyType.MONTHLY -> {
                AnalyticsEvents.firebaseAnalytics.trackEvent("budget_setup1",
                    "budget_setup1_monthly")
                endDate.add(Calendar.MONTH, BudgetDefaults.monthlyPeriodMonths)
            }
            else -> {}
        }
        // For a frequency other than the three handled, nothing is added, so the stored and
        // returned value is the adjusted start date itself in yyyy-MM-dd form.
        AppSettings.prefs.prefs.edit().putString(BUDGET_END_DATE_KEY, endDate.time.asFormattedDate()!!).apply()
        return endDate.time.asFormattedDate()!!
    }

    /**
     * Returns null instead of throwing when formatting fails; the non-null assertions in
     * calculateEndDate then turn that into an exception.
     */
    private fun Date.asFormattedDate(): String? = try {
        SimpleDateFormat("yyyy-MM-dd").format(this)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun BaseScreenFragment<*, *, *>.hideKeyboard() {
        // Does nothing when the fragment has no view or no activity, and any error from the input
        // method manager is swallowed.
        view?.let { view ->
            activity?.let {
                try {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (e: Exception) {
                }
            }
        }
    }

    @JvmStatic
    fun TextView.setClickableLinks(vararg links: Pair<String, () -> Unit>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    link.second()
                }
            }
            // Only the first occurrence of each link text becomes clickable, and texts not found
            // are skipped without error.
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            if (startIndexOfLink == -1) continue
            spannableString.setSpan(
                clickableSpan, startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type keeps the click spans on the text the view stores.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    @JvmStatic
    fun setPickerImeOptions(spinner: NumberPicker, focusPosition: Int) {
        // Positions below 2 move on to the next field, the others finish input
        val nextText = if (focusPosition < 2) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE

        // Resolves the id of NumberPicker's inner input field by its name in the android package,
        // so the IME action is set on that field directly.
        val inputId: Int = Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")
        val edit = spinner.findViewById<View>(inputId) as TextView
        edit.imeOptions = nextText
    }
}
