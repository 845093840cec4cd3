/*
 * Holds the one required navigation argument for the activated-agreement screen and rebuilds it
 * from a Bundle. fromBundle first sets the bundle's class loader, then requires the key to be
 * present. It then checks that the response type is Parcelable or Serializable, reads the value,
 * and rejects null. Each failed check throws instead of returning a default.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import java.io.Serializable

/**
 * The response is non-null, and fromBundle enforces that before calling this constructor.
 */
data class PayToInfoAgreementActivatedFragmentArgs(
    val payToAgreementResponse: PayToUserAgreementResponse
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayToInfoAgreementActivatedFragmentArgs {
            // The app's class loader is set before any read, because without it unmarshalling an
            // app-defined Parcelable from the bundle can fail with ClassNotFoundException.
            bundle.classLoader = PayToInfoAgreementActivatedFragmentArgs::class.java.classLoader
            val __payToAgreementResponse : PayToUserAgreementResponse?
            if (bundle.containsKey("payToAgreementResponse")) {
                // Enums pass this test through Serializable, since java.lang.Enum implements it.
                // Any other type fails it even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through here and is
                    // rejected just below. A value of some other type throws ClassCastException
                    // instead.
                    __payToAgreementResponse = bundle.get("payToAgreementResponse") as PayToUserAgreementResponse?
                } else {
                    throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payToAgreementResponse == null) {
                    throw IllegalArgumentException("Argument \"payToAgreementResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"payToAgreementResponse\" is missing and does not have an android:defaultValue")
            }
            return PayToInfoAgreementActivatedFragmentArgs(__payToAgreementResponse)
        }
    }
}
