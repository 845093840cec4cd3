/*
 * Suspends until the bridge answers getLoanApplications, passing condition, null by default, as
 * the argument and resuming with the parsed list.
 */
package app.settings

import au.com.melnorel.flutterutils.LoanApplicationStatus
import kotlin.coroutines.suspendCoroutine
import app.bridge2.p_2

class LoanApplicationsFetcher(private val bridge: p_2, private val condition: LoanApplicationStatus? = null
) {
    suspend fun fetch() : Any? {

        return suspendCoroutine { continuation ->
            bridge.a("getLoanApplications", condition, BridgeResultCallback(0, continuation))
        }
    }
}
