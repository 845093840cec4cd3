package au.com.valbetec.home.lending.eligibility

import app.bank.linking.AnyIdentifiable
import app.lending2.IdentifiableKycErrorResolver

/**
 * Error codes the server sends in the body of a rejected eligibility request (quotes removed).
 */
enum class IdentifiableKYCErrors(override val identifier: String) : AnyIdentifiable {
    UNKNOWN("_unknown"),
    JOINT_ACCOUNT_UNSUPPORTED("JOINT_ACCOUNT_UNSUPPORTED");

    companion object {
        /**
         * The error with this code; UNKNOWN for any other body.
         */
        fun findElement(identifier: String): IdentifiableKYCErrors =
            IdentifiableKycErrorResolver().findElement(identifier) as IdentifiableKYCErrors
    }
}
