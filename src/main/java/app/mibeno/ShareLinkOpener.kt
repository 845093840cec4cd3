/*
 * Reacts to the failure popup's result. The input field is cleared first. A dismissal stops there,
 * while any other input is tracked and opens the configured social web URL, falling back to its
 * app scheme URL.
 */
package app.mibeno

import android.content.Intent
import android.net.Uri
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import au.com.valbetec.tracking.ActionNames
import app.logging.LogTrees
import app.tracking.TrackingMappers as ScreenConfigLambda
import app.text.UrlConfigKey
import app.databinding2.FormScreenBinding
import au.com.valbetec.home.others.mibeno.controlTextInput

class ShareLinkOpener(
    private val binding: FormScreenBinding,
    private val fragment: MibeNoFragment,
) {
    suspend fun open(
        input: Dialog.Alert.InputType,
    ) {

        // The field is cleared before the dismissal check so it is emptied whichever way the popup
        // closed.
        binding.controlTextInput.setText("")

        if (input == Dialog.Alert.InputType.DISMISSED) {
            return
        }
        fragment.trackEvent(
            TrackingElement.Event(
                EventIdentifier.ButtonTapped(
                    ActionNames.MAKE_IT_REIN_SOCIAL,
                    ScreenConfigLambda.mibeNoFailureAnalytics
                )
            )
        )
        val urls =
            fragment.lazyDelegate.value.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        val instagramUrl =
            urls.instagramUrl
        val instagramScheme =
            urls.instagramScheme
        // If starting the web URL throws, for example when no activity can handle it, the scheme
        // URL is tried instead; a second failure is only logged and not rethrown.
        try {
            fragment.startActivity(
                Intent("android.intent.action.VIEW", Uri.parse(instagramUrl))
            )
        } catch (e: Exception) {
            try {
                fragment.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse(instagramScheme))
                )
            } catch (e: Exception) {
                LogTrees.logError(e)
            }
        }
    }
}
