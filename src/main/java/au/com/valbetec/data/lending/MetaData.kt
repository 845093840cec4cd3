package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * MetaData model
 *
 * @property productPartnerUserEmail the user's e-mail at the product partner
 */
data class MetaData(@SerializedName("productPartnerUserEmail") val productPartnerUserEmail: String)
