package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class KYCAddressViewModel {


    /**
     * By default this is the current address, with livedMoreThanSixMonths true, no error and not
     * loading.
     */
    data class State(
        val addressType: AddressType = AddressType.CURRENT,
        val form: AddressForm = AddressForm(),
        val livedMoreThanSixMonths: Boolean = true,
        override val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        override val loading: Session = Indeterminate(false)
    ) : BaseState,
        ErrorState,
        ActiveState

    data class AddressForm(
        val unitNumber: EmptyTextFieldState = EmptyTextFieldState(),
        val streetNumber: SizedTextFieldState = SizedTextFieldState(2),
        val streetName: SizedTextFieldState = SizedTextFieldState(3),
        val streetType: SizedTextFieldState = SizedTextFieldState(4),
        val suburb: SizedTextFieldState = SizedTextFieldState(5),
        val postcode: MultiLineTextFieldState = MultiLineTextFieldState(),
        val state: SizedTextFieldState = SizedTextFieldState(7)
    ) {
        /**
         * Each field's isValid() is called before the && with the earlier result, so all seven
         * checks always run. The method returns true only when every field is valid.
         */
        fun isValid(): Boolean {
            val unitNumberValid = unitNumber.isValid()
            val streetNumberValid = streetNumber.isValid() && unitNumberValid
            val streetNameValid = streetName.isValid() && streetNumberValid
            val streetTypeValid = streetType.isValid() && streetNameValid
            val suburbValid = suburb.isValid() && streetTypeValid
            val postcodeValid = postcode.isValid() && suburbValid
            return state.isValid() && postcodeValid
        }
    }
}
