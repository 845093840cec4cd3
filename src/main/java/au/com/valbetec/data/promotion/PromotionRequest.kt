package au.com.valbetec.data.promotion

import com.google.gson.annotations.SerializedName

/**
 * The promo code the user entered, to apply or to confirm.
 */
data class PromotionRequest(
    @SerializedName("promoCode")
    val promoCode: String
)
