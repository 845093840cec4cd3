package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * MultipleRepayments model
 *
 * @property installments the repayment installments
 */
data class MultipleRepayments(@JsonFieldName("installments") val installments: List<Installment>)
