/*
 * Shows a strong-biometric prompt over a fragment and keeps the calling producer scope suspended
 * until its flow is closed. The result callback is built around this same producer scope. Closing
 * the flow cancels the prompt.
 */
package app.biometric

import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import au.com.valbetec.R

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import biometric.AppLogger
import biometric.BiometricResultCallback

import resources.StringResources

internal suspend fun ProducerScope<*>.biometricAuthenticate(fragment: Fragment, prefs: AppLogger) {
    // The callback runs on the main executor of the fragment's context. requireContext throws if
    // the fragment is not attached.
    val mainExecutor = ContextCompat.getMainExecutor(fragment.requireContext())
    val prompt = BiometricPrompt(fragment, mainExecutor, BiometricResultCallback(this))
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(StringResources.getString(R.string.biometric_info_title))
            .setDescription(StringResources.getString(R.string.biometric_info_subtitle))
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
            .setConfirmationRequired(true)
            .setNegativeButtonText(
                if (prefs.allowCancel) {
                    // If allowCancel is true, the plain negative-button label is used.
                    StringResources.getString(R.string.biometric_info_negative_button)
                } else {
                    // If allowCancel is false, the cancel label is used.
                    StringResources.getString(R.string.biometric_info_negative_button_cancel)
                }
            )
            .build()
    )
    // Suspends until the flow is closed, then runs the cleanup callback
    awaitClose { prompt.cancelAuthentication() }
}
