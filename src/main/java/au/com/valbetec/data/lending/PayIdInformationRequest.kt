/*
 * Request body that carries one amount, written to JSON under "amount".
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class PayIdInformationRequest(@SerializedName("amount") val amount: Double)
