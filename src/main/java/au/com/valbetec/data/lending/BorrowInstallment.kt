/*
 * Carries one repayment installment, either filled by Gson or built from an Installment whose
 * repayment date is cut down to the day.
 */
package au.com.valbetec.data.lending

import java.text.SimpleDateFormat
import com.google.gson.annotations.SerializedName

data class BorrowInstallment(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("date")
    val date: String
) {
    companion object {
        private fun dateOnly(date: String): String { // reformat yyyy-MM-dd'T'HH:mm:ss to yyyy-MM-dd
            try {
                val rawData = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val result = SimpleDateFormat("yyyy-MM-dd")
                return result.format(rawData.parse(date))
            } catch (e: Exception) {
                // No-op
            }
            // A parse failure lands here, so an unparsable repayment date becomes an empty date
            // string instead of throwing.
            return ""
        }
    }

    constructor(installment: Installment):this(
        amount = installment.repaymentAmount,
        fee = installment.fee,
        date = dateOnly(installment.repaymentDate)
    )
}
