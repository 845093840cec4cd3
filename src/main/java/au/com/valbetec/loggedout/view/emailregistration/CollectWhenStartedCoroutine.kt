/*
 * Runs the block each time the fragment's view lifecycle reaches STARTED, cancels it when the
 * lifecycle drops below STARTED, and suspends until the lifecycle is destroyed.
 */
package au.com.valbetec.loggedout.view.emailregistration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun EmailRegistrationFormEmail.collectWhenStartedCoroutine(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
