/*
 * On each call it invokes logUserToFingerprint(false) on the analytics object, then attempts a
 * soft link through the registration object. Only an error result leads to a visible alert, built
 * from the error's title and message. Any other result is ignored.
 */
package app.activity.startup

import androidx.lifecycle.lifecycleScope
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.evreto.SoftLinkingResult
import au.com.valbetec.R
import resources.StringResources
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
            when (val linkResult = registrationLazy.value.softLink()) {
                is SoftLinkingResult.Error -> {
                    // Short pause before the error alert is shown
                    delay(1.5.toDuration(DurationUnit.SECONDS))
                    // The alert's content is the soft-link branch of the R8-merged KycDispatchFunction
                    // (kind 23), held here: the chain picture, the error's own title and message.
                    val alert = Dialog.Alert.buildAlert { builder ->
                        builder.imageResId = R.drawable.image_blocker_chain
                        builder.title = linkResult.getErrorTitle()
                        builder.message = linkResult.getErrorMessage()
                        builder.setTertiaryCta(StringResources.text(R.string.button_continue))
                    }.build()
                    // The alert flow is collected in lifecycleScope rather than the resume-bound
                    // scope, so it keeps running after the activity pauses and ends only when the
                    // activity is destroyed.
                    alert.showAlert(supportFragmentManager).launchIn(lifecycleScope)
                }
                else -> Unit
            }
        }
    }
}
