/*
 * Gson model of repayment text and installments; isSelected has no annotation, so Gson matches it
 * by field name, and it still counts in equals.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class Repayments(
    @SerializedName("information")
    val information: String?,
    @SerializedName("attention")
    val attention: String?,
    @SerializedName("installments")
    val installments: List<Installment>,
    private var isSelected: Boolean
)
