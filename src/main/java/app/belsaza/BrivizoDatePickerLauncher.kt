/*
 * Opens the salary-date picker dialog for the last-salary fragment and tints its two buttons from
 * theme attributes. It is a suspend function object, so it can be passed where a tap handler is
 * expected. The tap value is ignored, and every call shows a new dialog.
 */
package app.belsaza

import android.content.DialogInterface
import app.databinding2.InputFormBinding
import app.licence.DatePickerCallback
import app.settings.BeforepayDatePickerDialog
import au.com.valbetec.R
import au.com.valbetec.home.lending.brivizo.salary.BrivizoLastSalaryFragment
import theme.ThemeColors

class BrivizoDatePickerLauncher(
    private val fragment: BrivizoLastSalaryFragment,
    private val binding: InputFormBinding
) : suspend (Any) -> Unit {
    override suspend fun invoke(tap: Any) = launch()

    constructor(binding: InputFormBinding, fragment: BrivizoLastSalaryFragment) : this(fragment, binding)

    fun launch() {
        val datePicker =
            BeforepayDatePickerDialog(
                fragment.requireContext(),
                DatePickerCallback(3, binding, fragment)
            )
        datePicker.show()
        // getButton is read only after show(), because the dialog creates its buttons when it is
        // first shown.
        datePicker.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ThemeColors.resolveColor(R.attr.bpColorFontDark, fragment.requireContext()))
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ThemeColors.resolveColor(
                R.attr.bpColorBrandingPrimary,
                fragment.requireContext()
            )
        )
    }
}
