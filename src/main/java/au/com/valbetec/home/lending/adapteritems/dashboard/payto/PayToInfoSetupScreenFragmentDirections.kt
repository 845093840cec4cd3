/*
 * Builds the navigation action from the setup screen to the review-agreement screen, carrying the
 * agreement response. The key written here is the same one that
 * PayToInfoReviewAgreementFragmentArgs.fromBundle requires. Because fromBundle reads the value
 * generically, it accepts the response whether it was stored as a Parcelable or as a Serializable.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import java.io.Serializable

/**
 * The private constructor means callers can only use the companion factory.
 */
class PayToInfoSetupScreenFragmentDirections private constructor() {
    private data class ActionFragmentPaytoInfoReviewAgreement(
        val payToAgreementResponse: PayToUserAgreementResponse
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_payto_info_review_agreement

        /**
         * This getter builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
                    result.putParcelable(
                        "payToAgreementResponse",
                        this.payToAgreementResponse as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
                    result.putSerializable(
                        "payToAgreementResponse",
                        this.payToAgreementResponse as Serializable
                    )
                } else {
                    // This is thrown only when the response type implements neither interface, and
                    // only when the arguments are read.
                    throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, which keeps the concrete action class private.
         */
        fun actionFragmentPaytoInfoReviewAgreement(payToAgreementResponse: PayToUserAgreementResponse): NavDirections =
            ActionFragmentPaytoInfoReviewAgreement(payToAgreementResponse)
    }
}
