/*
 * Holds the single navigation argument of the PayID information screen and rebuilds it from a
 * Bundle, refusing a Bundle that lacks the repayment amount.
 */
package app.payid.copy

import android.os.Bundle

data class PayIdInformationFragmentArgs(
    val repaymentAmount: Float,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayIdInformationFragmentArgs {
            bundle.classLoader = PayIdInformationFragmentArgs::class.java.classLoader
            val __repaymentAmount : Float
            // The key must be present; without it this throws IllegalArgumentException rather than
            // letting getFloat return 0f.
            if (bundle.containsKey("repaymentAmount")) {
                __repaymentAmount = bundle.getFloat("repaymentAmount")
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"repaymentAmount\" is missing and does not have an android:defaultValue")
            }
            return PayIdInformationFragmentArgs(
                repaymentAmount = __repaymentAmount)
        }
    }
}
