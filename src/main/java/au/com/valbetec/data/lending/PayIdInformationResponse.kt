/*
 * Holds a Gson-read PayID payment instruction: status, PayID, reference, amount and the account
 * name, BSB and number. Gson fills fields by reflection, so non-null types can still hold null.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class PayIdInformationResponse(
    @field:SerializedName("status") val status: String,
    @field:SerializedName("payId") val payId: String,
    @field:SerializedName("payIdReference") val payIdReference: String,
    @field:SerializedName("amount") val amount: Double,
    @field:SerializedName("accountName") val accountName: String,
    @field:SerializedName("bsb") val bsb: String,
    @field:SerializedName("accountNumber") val accountNumber: String
)
