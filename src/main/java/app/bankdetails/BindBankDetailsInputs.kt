package app.bankdetails

import app.databinding2.BankAccountBaseBinding
import app.extensions.lifecycleOwner
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel.BankDetailsInput
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment

class BindBankDetailsInputs(
    private val binding: BankAccountBaseBinding,
    private val fragment: EligibilityBankDetailsFragment
) {

    /**
     * Each input is paired with its edit text under the fragment's lifecycle owner; firstName and
     * lastName are later joined as the account name on submit.
     */
    operator fun invoke(bankDetailsInput: BankDetailsInput) {
        bankDetailsInput.firstName.bind(binding.edittextAccountFirstname, fragment.lifecycleOwner)
        bankDetailsInput.lastName.bind(binding.edittextAccountLastname, fragment.lifecycleOwner)
        bankDetailsInput.bsb.bind(binding.edittextBsb, fragment.lifecycleOwner)
        bankDetailsInput.accountNumber.bind(binding.edittextAccount, fragment.lifecycleOwner)
    }
}
