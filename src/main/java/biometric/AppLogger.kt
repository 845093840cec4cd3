package biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import au.com.valbetec.MyApplication
import androidx.fragment.app.Fragment
import app.biometric.biometricAuthenticate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The passcode screens' biometric prompt (written from its callers; `settings.AppLogger` in
 * app/biometric is the same helper). [allowCancel]: the prompt's negative button offers the
 * passcode instead of a plain cancel. [isBiometricResumeSet]: the device can take a strong
 * biometric, so the validate screen prompts on its own and a new passcode offers biometrics.
 */
class AppLogger(val allowCancel: Boolean) {
    val isBiometricResumeSet: Boolean
        get() = BiometricManager.from(MyApplication.appContext)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    fun isEnabled(): Boolean = isBiometricResumeSet

    /** One prompt: true when it is passed; the flow ends when the prompt closes. */
    fun authenticate(fragment: Fragment): Flow<Boolean> = callbackFlow {
        biometricAuthenticate(fragment, this@AppLogger)
    }
}

/** The prompt's answers, sent to the flow [authenticate] returns. */
class BiometricResultCallback(private val scope: ProducerScope<*>) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        @Suppress("UNCHECKED_CAST")
        (scope as ProducerScope<Boolean>).trySend(true)
        scope.close()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        scope.close()
    }
}
