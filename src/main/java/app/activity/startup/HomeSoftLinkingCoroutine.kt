package app.activity.startup

import androidx.lifecycle.lifecycleScope
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.evreto.SoftLinkingResult
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.views.activities.HomeActivity
import dialogs.showAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tracking.logUserToFingerprint

internal class HomeSoftLinkingCoroutine(
    private val activity: HomeActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(activity) {
            analyticsLazy.value.logUserToFingerprint(false)
            // Soft linking runs again on every resume; only an Error result shows an alert, and
            // any other result is ignored.
            when (val linkResult = registrationLazy.value.softLink()) {
                is SoftLinkingResult.Error -> {
                    // Short pause before the error alert is shown
                    delay(1.5.toDuration(DurationUnit.SECONDS))
                    val alert = Dialog.Alert.buildAlert(KycDispatchFunction(linkResult, 23)).create()
                    // The alert is collected in lifecycleScope, not the resume block's scope, so
                    // pausing the activity does not cancel it.
                    alert.showAlert(supportFragmentManager).launchIn(lifecycleScope)
                }
                else -> Unit
            }
        }
    }
}
