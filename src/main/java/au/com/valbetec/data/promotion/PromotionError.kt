package au.com.valbetec.data.promotion

import com.google.gson.annotations.SerializedName

/**
 * Why a promo code was not applied, as the dialog shows it.
 */
data class PromotionError(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
)
