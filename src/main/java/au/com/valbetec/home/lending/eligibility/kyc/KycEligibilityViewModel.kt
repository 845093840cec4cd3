/*
 * Builds the KYC summary once, at construction: init reads the stored answers from the injected
 * UserPreferences, joins name and address parts into display strings, turns the licence state and
 * passport country code into labels, and writes them all into userSummary with one setState. The
 * summary is not rebuilt later, so answers stored after construction don't show until a new
 * instance is made. The service and navigator properties are resolved lazily from Koin on first
 * use.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.auth.session.UserPreferences
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import au.com.valbetec.home.lending.eligibility.AustralianState
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsViewModel
import au.com.valbetec.network.contracts.EligibilityService
import org.koin.core.component.inject

/**
 * The KYC summary and consent: what the forms stored (KYCSummaryForm is the user preferences they
 * stored it in), shown as one summary, and the consent sent with it.
 */
internal class KycEligibilityViewModel(state: KYCSummaryState) : BaseViewModel<KYCSummaryState>(state) {

    val eligibilityService: EligibilityService by inject()

    /**
     * Declared above init so its delegate already exists when init calls form(); the preferences
     * are resolved on that first call.
     */
    private val formHolder: UserPreferences by inject()

    /** The navigator (the merged service lookup hands the navigation dispatcher out as EligibilityRepository). */
    val eligibilityRepository: NavigationHost by inject()

    init {
        val form = form()
        // Joins the stored address parts into single-line current and previous addresses
        var watanAddress = listOf(form.currentUnitNumber ?: "",form.currentStreetNumber ?: "",form.currentStreetName ?: "",form.currentStreetType ?: "").joinToString(separator = " ")
        // Empty parts are kept rather than dropped, e.g. unit null, "12", "Main", "St", then
        // "Carlton", "VIC", "3053", "AU" gives " 12 Main St, Carlton, VIC, 3053, AU", with a
        // leading space.
        watanAddress = listOf(watanAddress,form.currentSuburb ?: "",form.currentState ?: "",form.currentPostcode ?: "",form.currentCountry ?: "").joinToString(separator = ", ")
        var watanPreviousAddress = listOf(form.previousUnitNumber ?: "",form.previousStreetNumber ?: "",form.previousStreetName ?: "",form.previousStreetType ?: "").joinToString(separator = " ")
        // With every previous field null this yields three spaces followed by ", , , , ", not an
        // empty string.
        watanPreviousAddress = listOf(watanPreviousAddress,form.previousSuburb ?: "",form.previousState ?: "",form.previousPostcode ?: "",form.previousCountry ?: "").joinToString(separator = ", ")

        // The same code, empty when absent, is stored as-is and used to look up the country name.
        val countryCode = form.countryCode.orEmpty()
        setState {
            copy(
                userSummary = KYCSummaryViewModel.Summary(
                    name = listOfNotNull(form.firstName, form.middleName, form.lastName).filter { it.isNotBlank() }.joinToString(" "),
                    dob = form.dateOfBirth.orEmpty(),
                    currentAddress = watanAddress,
                    previousAddress = watanPreviousAddress,
                    state = form.licenceState()?.let { AustralianState.findElement(it).label.toString() }.orEmpty(),
                    licenceNumber = form.licenceNumber().orEmpty(),
                    licenceCardNumber = form.licenceCardNumber().orEmpty(),
                    passportNumber = form.passportNumber.orEmpty(),
                    countryCode = countryCode,
                    countryName = PassportDetailsViewModel().countryName(countryCode),
                    medicareNumber = form.medicareNumber.orEmpty(),
                )
            )
        }
    }

    fun form(): UserPreferences = formHolder
}
