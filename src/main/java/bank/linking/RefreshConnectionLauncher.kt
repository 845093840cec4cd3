/*
 * Wraps refreshConnection in a block that runs it via launchInContext and awaits it.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import kotlinx.coroutines.CoroutineScope

fun OblaViaViewModel.refreshConnectionLauncher(): suspend CoroutineScope.() -> Unit = {
    launchInContext {
        refreshConnection()
    }.await()
}
