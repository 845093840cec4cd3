package app.licence

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import au.com.valbetec.network.contracts.EligibilityService
import input.CardNumberInput
import input.ExpiryDateInput
import input.LicenceNumberInput
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import strings.getString

// The driver licence form's helpers (written from LicenceDetailsViewModel and its submission).

/** A Koin service, looked up when first read. */
internal inline fun <reified T : Any> KoinComponent.injectSafe(): Lazy<T> = inject()

/** Where the form reads the licence the user gave before: the eligibility service's KYC data. */
typealias LendingKycDataProvider = EligibilityService

/** The licence's submission, run with the resubmission flag it is given. */
class AutomaticBlockStrategy(private val block: suspend (Boolean) -> Boolean) {
    suspend operator fun invoke(forceRefresh: Boolean): Boolean = block(forceRefresh)
}

/** Runs [block] as the view model's request: true when it completes, false with its error in the state. */
internal suspend fun LicenceDetailsViewModel.fetch(block: suspend () -> Unit): Boolean = runSafely { block() }

/** The server's date-time ("2027-03-05T00:00:00.000Z", or a plain date), or null. */
internal fun mapToDate(value: String): Date? =
    listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd").firstNotNullOfOrNull {
        try { SimpleDateFormat(it).parse(value) } catch (e: Exception) { null }
    }

internal fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern).format(date)

/** What the form starts from besides the stored licence: the expiry date as the field shows it. */
class LicenceDetailsBuilder {
    var licenceExpiryDate: String = ""
}

/**
 * The form's state from the stored licence: its number and card number, checked by the rules of
 * the stored state, and the expiry date [block] gives.
 */
internal fun LicenceDetailsViewModel.buildLicenceDetails(block: LicenceDetailsBuilder.() -> Unit): DriversLicenceDetailsViewModel.State {
    val built = LicenceDetailsBuilder().apply(block)
    val stateCode = formState.licenceState()
    return state.copy(
        licenceNumber = LicenceNumberInput(stateCode, formState.licenceNumber().orEmpty(), getString(R.string.hint_licence_number)),
        licenceCardNumber = CardNumberInput(stateCode, formState.licenceCardNumber().orEmpty(), getString(R.string.hint_card_number)),
        licenceExpiryDate = ExpiryDateInput(built.licenceExpiryDate, getString(R.string.hint_expiry_date)),
    )
}

/** Fills the form with the licence the user gave before, when the KYC data holds one. */
internal suspend fun LicenceDetailsViewModel.loadLicenceDetails() {
    val licence = runRequest { eligibilityService.getKYCData().body()?.idDocument?.driverLicence } ?: return
    formState.setLicenceNumber(licence.idNumber)
    formState.setLicenceCardNumber(licence.licenceCardNumber)
    formState.setLicenceExpiry(licence.expiryDate)
    val expiry = mapToDate(licence.expiryDate.orEmpty())?.let { formatDate("dd/MM/yy", it) }.orEmpty()
    setState { buildLicenceDetails { licenceExpiryDate = expiry } }
}
