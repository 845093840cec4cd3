package biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import app.biometric.biometricAuthenticate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The passcode screens' biometric prompt (written from its callers; `settings.AppLogger` in
 * app/biometric is the same helper). [isBiometricResumeSet]: the validate screen shows the prompt
 * on its own and its negative button offers the passcode instead ([allowCancel]).
 */
class AppLogger(val isBiometricResumeSet: Boolean) {
    val allowCancel: Boolean get() = isBiometricResumeSet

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
