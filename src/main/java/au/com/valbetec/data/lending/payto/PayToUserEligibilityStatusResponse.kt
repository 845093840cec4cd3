/*
 * Wraps an agreement status from JSON, defaulting to UNKNOWN when constructed without one.
 */
package au.com.valbetec.data.lending.payto

import com.google.gson.annotations.SerializedName

data class PayToUserEligibilityStatusResponse(
    @SerializedName("status")
    val status: PayToUserAgreementType = PayToUserAgreementType.UNKNOWN,
)
