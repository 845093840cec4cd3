package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * MetaData model
 *
 * @property productPartnerUserEmail the user's e-mail at the product partner
 */
data class MetaData(@JsonFieldName("productPartnerUserEmail") val productPartnerUserEmail: String)
