/*
 * Sets up the licence details screen state: the stored licence expiry is reformatted for display,
 * then licence details are loaded and a remote flag is read, each in its own coroutine.
 * eligibilityFlow wraps submitLicenceWork, so a submission, with or without forceRefresh, runs
 * through the extension functions that write the form back and send it.
 */
package app.licence

import app.auth.session.UserPreferences
import app.callback.ConfigStore
import app.state2.BaseViewModel
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import app.text.EnableVicCardNumberKey
import au.com.valbetec.network.contracts.EligibilityService
import kotlinx.coroutines.launch

open class LicenceDetailsViewModel(
    initialState: DriversLicenceDetailsViewModel.State
) : BaseViewModel<DriversLicenceDetailsViewModel.State>(
    initialState = initialState
) {
    // --- Injected dependencies ---
    val formState by injectSafe<UserPreferences>()
    val eligibilityService by injectSafe<EligibilityService>()
    private val documentRepository by injectSafe<LendingKycDataProvider>()
    private val featureFlags by injectSafe<ConfigStore>()

    val eligibilityFlow = AutomaticBlockStrategy { forceRefresh: Boolean -> submitLicenceWork(forceRefresh) }

    // --- Initialization ---
    init {
        val currentLicenceExpiry = formState.licenceExpiry()
        // A missing or unparsable stored expiry leaves the field empty; otherwise it is shown as
        // dd/MM/yy, the same pattern submitLicenceAction parses back before sending.
        val formattedDateSetBy = mapToDate(currentLicenceExpiry.orEmpty())
            ?.let { formatDate("dd/MM/yy", it) }
            .orEmpty()

        setState {
            buildDateInitialState(licenceExpiryDate = formattedDateSetBy)
        }

        scope.launch { loadLicenceDetails() }
        // The remote flag shows a Victorian licence's card field, which is then checked and sent.
        scope.launch {
            val vicCardEnabled = featureFlags.fetchConfiguration(Boolean::class, EnableVicCardNumberKey.INSTANCE)
            setState { copy(isVictoriaCardEnabled = vicCardEnabled) }
        }
    }

    private fun buildDateInitialState(licenceExpiryDate: String) = buildLicenceDetails {
        this.licenceExpiryDate = licenceExpiryDate
    }
}
