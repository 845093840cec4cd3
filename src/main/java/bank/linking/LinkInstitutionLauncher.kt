/*
 * Packages linkInstitution as a block that runs it through launchInContext and suspends until it
 * completes.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import kotlinx.coroutines.CoroutineScope

fun OblaViaViewModel.linkInstitutionLauncher(
        loginId: String,
        sessionId: String,
): suspend CoroutineScope.() -> Unit = {
    launchInContext {
        linkInstitution(loginId, sessionId)
    }.await()
}
