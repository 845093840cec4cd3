/*
 * Carries the one required navigation argument for the pending-agreement screen and restores it
 * from a Bundle. fromBundle sets the class loader before reading and demands that the key exists.
 * It confirms the type is Parcelable or Serializable and refuses a null value. None of these
 * failures falls back to a default; each throws an exception.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import java.io.Serializable

/**
 * A data class with one non-null field, so two instances built from equal responses compare equal.
 */
data class PayToInfoAgreementPendingFragmentArgs(
    val payToAgreementResponse: PayToUserAgreementResponse
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayToInfoAgreementPendingFragmentArgs {
            // This must come before the read. Otherwise the bundle may lack the class loader it
            // needs to rebuild an app-defined Parcelable.
            bundle.classLoader = PayToInfoAgreementPendingFragmentArgs::class.java.classLoader
            val __payToAgreementResponse : PayToUserAgreementResponse?
            if (bundle.containsKey("payToAgreementResponse")) {
                // The test is on the declared class, not the stored value. Enum types pass it
                // because java.lang.Enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
                    // Reading through the untyped get and a nullable cast lets an explicit null
                    // through to the check below. A wrongly typed value fails the cast.
                    __payToAgreementResponse = bundle.get("payToAgreementResponse") as PayToUserAgreementResponse?
                } else {
                    throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payToAgreementResponse == null) {
                    throw IllegalArgumentException("Argument \"payToAgreementResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle that never had the key is treated as an error, because this argument
                // has no default.
                throw IllegalArgumentException("Required argument \"payToAgreementResponse\" is missing and does not have an android:defaultValue")
            }
            return PayToInfoAgreementPendingFragmentArgs(__payToAgreementResponse)
        }
    }
}
