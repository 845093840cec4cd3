/*
 * Declares only the Summary data class, a flat record of identity strings: name, birth date,
 * addresses, state and each document's fields. It holds no state.
 */
package au.com.valbetec.home.lending.eligibility.kyc

class KYCSummaryViewModel {

    data class Summary(
        val name: String,
        val dob: String,
        val currentAddress: String,
        val previousAddress: String,
        val state: String,
        val licenceNumber: String,
        val licenceCardNumber: String,
        val passportNumber: String,
        val countryCode: String,
        val countryName: String,
        val medicareNumber: String
    )


}
