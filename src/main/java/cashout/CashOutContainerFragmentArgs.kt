/*
 * Turns the cash-out screen's two navigation arguments, an amount and a first-cash-out flag, into
 * one immutable value. Both keys are required, and a missing key throws IllegalArgumentException
 * instead of falling back to a default.
 */
package cashout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashOutContainerFragmentArgs(
    val cashOutValue: Int,
    val isFirstCashOut: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CashOutContainerFragmentArgs {
            // The class loader is set before the first read, so the bundle unparcels with this
            // app's class loader.
            bundle.classLoader = CashOutContainerFragmentArgs::class.java.classLoader
            val __cashOutValue : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // look like a real amount.
            if (bundle.containsKey("cashOutValue")) {
                __cashOutValue = bundle.getInt("cashOutValue")
            } else {
                throw IllegalArgumentException("Required argument \"cashOutValue\" is missing and does not have an android:defaultValue")
            }
            val __isFirstCashOut : Boolean
            if (bundle.containsKey("isFirstCashOut")) {
                __isFirstCashOut = bundle.getBoolean("isFirstCashOut")
            } else {
                throw IllegalArgumentException("Required argument \"isFirstCashOut\" is missing and does not have an android:defaultValue")
            }
            return CashOutContainerFragmentArgs(__cashOutValue, __isFirstCashOut)
        }
    }
}
