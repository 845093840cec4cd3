/*
 * Pairs a whole-number borrow amount with its list of installments, serialised through Gson names.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class BorrowPreviewInput(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("installments")
    val installments: List<Installment>
)
