/*
 * Holds the agreement response for the review-agreement screen and rebuilds it from a navigation
 * Bundle. fromBundle runs three checks in order: the key is present, the type can be stored in a
 * Bundle, and the stored value is not null. Each failed check throws its own exception.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import java.io.Serializable

data class PayToInfoReviewAgreementFragmentArgs(
    val payToAgreementResponse: PayToUserAgreementResponse
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayToInfoReviewAgreementFragmentArgs {
            // The class loader is set so that the stored response can be read back using the app's
            // own classes.
            bundle.classLoader = PayToInfoReviewAgreementFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("payToAgreementResponse")) {
                throw IllegalArgumentException("Required argument \"payToAgreementResponse\" is missing and does not have an android:defaultValue")
            } else {
                val payToAgreementResponse: PayToUserAgreementResponse?
                if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java) || Serializable::class.java.isAssignableFrom(
                        PayToUserAgreementResponse::class.java
                    )
                ) {
                    // The cast is nullable, so a stored null gets through here and is rejected
                    // below, while a value of another type throws ClassCastException.
                    payToAgreementResponse =
                        bundle["payToAgreementResponse"] as PayToUserAgreementResponse?
                } else {
                    // This branch is reached only when the class itself is neither Parcelable nor
                    // Serializable; the check uses the class, not the stored value.
                    throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (payToAgreementResponse == null) {
                    throw IllegalArgumentException("Argument \"payToAgreementResponse\" is marked as non-null but was passed a null value.")
                } else {
                    return PayToInfoReviewAgreementFragmentArgs(payToAgreementResponse)
                }
            }
        }
    }
}
