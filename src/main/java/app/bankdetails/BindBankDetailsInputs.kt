/*
 * Connects the four text fields of a bank account form binding to the matching fields of a
 * BankDetailsInput, with each binding running in the fragment's scope.
 */
package app.bankdetails

import app.databinding2.BankAccountBaseBinding
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel.BankDetailsInput
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment

class BindBankDetailsInputs(
    private val binding: BankAccountBaseBinding,
    private val fragment: EligibilityBankDetailsFragment
) {

    /**
     * Binds the first name, last name, BSB and account number; isJointAccount is read elsewhere
     * but is not bound here.
     */
    operator fun invoke(bankDetailsInput: BankDetailsInput) {
        bankDetailsInput.firstName.bindTo(binding.edittextAccountFirstname, fragment.scope)
        bankDetailsInput.lastName.bindTo(binding.edittextAccountLastname, fragment.scope)
        bankDetailsInput.bsb.bindTo(binding.edittextBsb, fragment.scope)
        bankDetailsInput.accountNumber.bindTo(binding.edittextAccount, fragment.scope)
    }
}
