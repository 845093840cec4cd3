/*
 * Wraps the single required navigation argument for the bank-instructions screen and rebuilds it
 * from a Bundle. fromBundle attaches the class loader, insists on the key, checks that the
 * response class is Parcelable or Serializable, reads it, and refuses null. A problem at any step
 * throws rather than yielding a default.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import java.io.Serializable

/**
 * The fragment reads resolutionRequestedBefore from this response to decide whether a countdown
 * runs.
 */
data class PayToInfoBankInstructionsFragmentArgs(
    val payToAgreementResponse: PayToUserAgreementResponse
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayToInfoBankInstructionsFragmentArgs {
            // The class loader is set first, since rebuilding an app-defined Parcelable from the
            // bundle can otherwise fail to find the class.
            bundle.classLoader = PayToInfoBankInstructionsFragmentArgs::class.java.classLoader
            val __payToAgreementResponse : PayToUserAgreementResponse?
            if (bundle.containsKey("payToAgreementResponse")) {
                // Enums satisfy the Serializable side of this test. A type that is neither
                // Parcelable nor Serializable throws even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
                    // A nullable cast lets a stored null reach the explicit null check. A value of
                    // a different type throws ClassCastException here.
                    __payToAgreementResponse = bundle.get("payToAgreementResponse") as PayToUserAgreementResponse?
                } else {
                    throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payToAgreementResponse == null) {
                    throw IllegalArgumentException("Argument \"payToAgreementResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This argument has no default value, so a bundle without the key is rejected.
                throw IllegalArgumentException("Required argument \"payToAgreementResponse\" is missing and does not have an android:defaultValue")
            }
            return PayToInfoBankInstructionsFragmentArgs(__payToAgreementResponse)
        }
    }
}
