/*
 * Writes the expiry month and year picked in a date dialog into the Medicare form's third input
 * and the fragment's saved preferences.
 */
package app.kyc.state

import android.app.DatePickerDialog
import android.widget.DatePicker
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsFragment
import app.databinding2.FormBaseBinding2
import numbers.twoDigits

internal class MedicareDateSetListener(
    private val binding: FormBaseBinding2,
    private val fragment: MedicareDetailsFragment,
) : DatePickerDialog.OnDateSetListener {

    // The picker reports months starting at 0; the stored month starts at 1
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        binding.thirdInput.setText(twoDigits(month + 1) + "/" + year)
        // Only month and year are picked, so the saved day is pinned to 1.
        fragment.colourPrefs.medicareExpiryDay = 1
        // twoDigits then toInt leaves the plain number: picker month 2 is saved as 3.
        fragment.colourPrefs.medicareExpiryMonth = twoDigits(month + 1).toInt()
        fragment.colourPrefs.medicareExpiryYear = year
    }

}
