/*
 * Fills the confirmation-note row for the current loan product after asking the fragment's view
 * model to load bank details. The product comes from the eligibility view model's state. TRA gets
 * three TRA bullet strings with the label and icon shown, and any other product gets two general
 * bullets with both views hidden.
 */
package app.bankdetails

import androidx.core.view.isVisible
import app.databinding2.SettingsRowBinding
import resources.StringResources
import au.com.valbetec.R
import app.lending2.EligibilityViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment
import au.com.valbetec.home.lending.eligibility.overview.Product

class BankConfirmationNotesBinder(
    private val fragment: EligibilityBankDetailsNewFragment,
    private val binding: SettingsRowBinding,
) {
    suspend fun bind() {
        val viewModel = fragment.viewModel
        // This suspend call runs before the product is read, so the row text is set only after it
        // returns.
        viewModel.loadBankDetails(true)
        val eligibilityViewModel = fragment.eligibilityViewModel2
        // The cast throws ClassCastException when the state is not an EligibilityViewModel.State,
        // so bind needs that state to be in place.
        val product = (eligibilityViewModel.state as EligibilityViewModel.State).product
        when (product) {
            Product.TRA -> {
                binding.titleView.text = StringResources.getString(R.string.bank_account_confirmation_note_tra_bullet_1)
                binding.subtitleView.text = StringResources.getString(R.string.bank_account_confirmation_note_tra_bullet_2)
                binding.labelView.text = StringResources.getString(R.string.bank_account_confirmation_note_tra_bullet_3)

                binding.labelView.isVisible = true
                binding.iconView.isVisible = true
            }
            else -> {
                binding.titleView.text = StringResources.getString(R.string.bank_account_confirmation_note_bullet_1)
                binding.subtitleView.text = StringResources.getString(R.string.bank_account_confirmation_note_bullet_2)

                with(binding.labelView) {
                    isVisible = false
                }
                with(binding.iconView) {
                    isVisible = false
                }
            }
        }
    }
}
