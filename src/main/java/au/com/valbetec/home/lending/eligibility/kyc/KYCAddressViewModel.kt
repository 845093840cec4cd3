/*
 * Keeps the KYC address form and moves an address between it and UserPreferences. prefillAddress
 * copies the saved current or previous fields into the form and then records the address type in
 * the state. validateForm writes the form back to the matching saved fields only when the form is
 * valid, using the type held in the state. This means the recorded type decides where a later save
 * goes. addressFlow runs the prefill for that type as a OneTimeAction.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import action.OneTimeAction
import au.com.valbetec.R
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel.State
import coroutines.runBlock
import kotlin.jvm.internal.Ref
import org.koin.core.component.inject
import app.auth.session.UserPreferences
import resources.getText
import viewmodel.StateViewModel
import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class KYCAddressViewModel(
    initialState: State
) : StateViewModel<KYCAddressViewModel.State>(initialState) {

    /**
     * Saved address fields, injected lazily by Koin. Each address type has its own set of
     * properties.
     */
    val fields: UserPreferences by inject()
    val store = inject<KycStore>()

    /**
     * The lambda reads state.addressType when it runs, so it prefills whichever type the state
     * holds at that moment.
     */
    val addressFlow = OneTimeAction { prefillAddress(state.addressType) }

    // Prefills the form with the saved address of the given type
    suspend fun prefillAddress(addressType: AddressType) = with(state.form) {
        // Missing saved values become empty strings, so a type with nothing saved clears every
        // field. The country field is filled here as well, even though it has no edit text.
        when (addressType) {
            AddressType.CURRENT -> {
                streetNumber.updateValue(InputUpdate(fields.currentStreetNumber ?: ""))
                streetName.updateValue(InputUpdate(fields.currentStreetName ?: ""))
                streetType.updateValue(InputUpdate(fields.currentStreetType ?: ""))
                unitNumber.updateValue(InputUpdate(fields.currentUnitNumber ?: ""))
                suburb.updateValue(InputUpdate(fields.currentSuburb ?: ""))
                postcode.updateValue(InputUpdate(fields.currentPostcode ?: ""))
                state.updateValue(InputUpdate(fields.currentState ?: ""))
                country.updateValue(InputUpdate(fields.currentCountry ?: ""))
            }

            AddressType.PREVIOUS -> {
                streetNumber.updateValue(InputUpdate(fields.previousStreetNumber ?: ""))
                streetName.updateValue(InputUpdate(fields.previousStreetName ?: ""))
                streetType.updateValue(InputUpdate(fields.previousStreetType ?: ""))
                unitNumber.updateValue(InputUpdate(fields.previousUnitNumber ?: ""))
                suburb.updateValue(InputUpdate(fields.previousSuburb ?: ""))
                postcode.updateValue(InputUpdate(fields.previousPostcode ?: ""))
                state.updateValue(InputUpdate(fields.previousState ?: ""))
                country.updateValue(InputUpdate(fields.previousCountry ?: ""))
            }

            else -> {}
        }

        // The type is recorded only after every field has been updated. Copying only addressType
        // keeps the same form instance.
        dispatch { copy(addressType = addressType) }
    }

    // Saves the form when it is valid; returns whether it was
    suspend fun validateForm() = Ref.BooleanRef().apply {
        // The flag starts true, and only the invalid branch clears it. The result is read after
        // runBlock returns.
        element = true
        runBlock {
            with(state.form) {
                if (isValid()) {
                    // Inside with(state.form), a plain state refers to the form's state field. The
                    // view model's state therefore needs the labelled this.
                    when (this@KYCAddressViewModel.state.addressType) {
                        AddressType.CURRENT -> {
                            fields.currentStreetNumber = streetNumber.currentValue()
                            fields.currentStreetName = streetName.currentValue()
                            fields.currentStreetType = streetType.currentValue()
                            fields.currentUnitNumber = unitNumber.currentValue()
                            fields.currentSuburb = suburb.currentValue()
                            fields.currentPostcode = postcode.currentValue()
                            fields.currentState = state.currentValue()
                            // The country is always saved as the Australia country string
                            // resource, not as the form's country value.
                            fields.currentCountry = getText(R.string.australia_country_name).toString()
                        }

                        AddressType.PREVIOUS -> {
                            fields.previousStreetNumber = streetNumber.currentValue()
                            fields.previousStreetName = streetName.currentValue()
                            fields.previousStreetType = streetType.currentValue()
                            fields.previousUnitNumber = unitNumber.currentValue()
                            fields.previousSuburb = suburb.currentValue()
                            fields.previousPostcode = postcode.currentValue()
                            fields.previousState = state.currentValue()
                            fields.previousCountry = getText(R.string.australia_country_name).toString()
                        }

                        else -> {}
                    }
                } else {
                    element = false
                }
            }
        }
    }.element

    /**
     * The default addressType is CURRENT, so a fresh state prefills and saves the current address.
     */
    data class State(
        val addressType: AddressType = AddressType.CURRENT,
        val form: AddressForm = AddressForm(),
        val livedMoreThanSixMonths: Boolean = true,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState,
        ErrorState,
        ActiveState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }

    /**
     * The postcode uses MultiLineTextFieldState and the unit number uses EmptyTextFieldState. The
     * remaining visible fields are sized states.
     */
    data class AddressForm(
        val unitNumber: EmptyTextFieldState = EmptyTextFieldState(),
        val streetNumber: SizedTextFieldState = SizedTextFieldState(2),
        val streetName: SizedTextFieldState = SizedTextFieldState(3),
        val streetType: SizedTextFieldState = SizedTextFieldState(4),
        val suburb: SizedTextFieldState = SizedTextFieldState(5),
        val postcode: MultiLineTextFieldState = MultiLineTextFieldState(),
        val state: SizedTextFieldState = SizedTextFieldState(7),
        val country: EmptyTextFieldState = EmptyTextFieldState(),
    ) {
        /**
         * Each field's result is ANDed with the one before it, so the form is valid only when all
         * seven visible fields are. Country is not checked. Every isValid call still runs, because
         * each call sits on the left of its &&. For example, if the street number fails,
         * streetNumberValid is false and every later value becomes false. Suburb, postcode and
         * state are still checked.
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
