/*
 * Suspends until the bridge answers getUserEligibilityByProduct for the product, resuming with
 * true only for a "true" answer.
 */
package app.settings

import kotlin.coroutines.suspendCoroutine
import app.bridge2.p_2

class ProductEligibilityCheck(private val bridge: p_2, private val product: String
) {
    suspend fun check() : Boolean {
        return suspendCoroutine { continuation ->
            bridge.a("getUserEligibilityByProduct", product, BridgeResultCallback(1, continuation))
        }
    }
}
