package au.com.valbetec.data.lending

import au.com.valbetec.data.dashboard.Promotion
import serialization.JsonFieldName

/**
 * The amount is an Int while installment amounts are Double. Nullable fields may be absent.
 */
data class InstallmentRequest(
    @JsonFieldName("amount") val amount: Int,
    @JsonFieldName("cashoutDate") val cashoutDate: String,
    @JsonFieldName("installments") val installments: List<Installment>,
    @JsonFieldName("promotionMessage") val promotionMessage: String?,
    @JsonFieldName("promotion") val promotion: Promotion?,
    @JsonFieldName("approximateTaxRefundDate") val approximateTaxRefundDate: String?,
    @JsonFieldName("bankAccount") val bankAccount: BankAccountMaskeNumber?
)
