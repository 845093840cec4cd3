package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * MultipleRepayments model
 *
 * @property installments the repayment installments
 */
data class MultipleRepayments(@SerializedName("installments") val installments: List<Installment>)
