/*
 * Validates the address form held by the KYCAddressViewModel and, if it passes, builds a
 * KYCResidentialAddress from the field values and submits it as the current or previous address
 * according to the state's addressType. An error result is thrown by throwIfError.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.data.frankie.KYCResidentialAddress
import network.responses.throwIfError

class SubmitAddressAction(private val state: KYCAddressViewModel, private val setDefault: Boolean) {
    suspend operator fun invoke() {
        val form = state.state.form
        if (state.validateForm()) {
            val streetNumber = form.streetNumber.value
            val unitNumber = form.unitNumber.value
            val streetName = form.streetName.value
            val streetType = form.streetType.value
            val suburb = form.suburb.value
            val postcode = form.postcode.value
            val addressState = form.state.value
            // The arguments are positional: unit number comes before street number, and state
            // before postcode.
            KYCResidentialAddress(
                unitNumber,
                streetNumber,
                streetName,
                streetType,
                suburb,
                addressState,
                postcode,
                setDefault
            ).let {
                // Both branches return a result, so throwIfError checks whichever submission ran.
                when (state.state.addressType) {
                    AddressType.CURRENT -> state.store.value.submitUserAddress(it)
                    AddressType.PREVIOUS -> state.store.value.submitUserPreviousAddress(it)
                }.throwIfError()
            }
        }

        // This runs even when validation failed, but not when a submission threw.
        if(state.state.addressType == AddressType.CURRENT && state.state.livedMoreThanSixMonths) state.fields.clearPreviousAddress()
    }
}
