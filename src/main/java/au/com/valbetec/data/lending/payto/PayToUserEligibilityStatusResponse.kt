package au.com.valbetec.data.lending.payto

import jsonmapping.JsonFieldName

/**
 * Status defaults to UNKNOWN, for which isFeatureAvailableForUser returns false.
 */
data class PayToUserEligibilityStatusResponse(
    @JsonFieldName("status")
    val status: PayToUserAgreementType = PayToUserAgreementType.UNKNOWN,
)
