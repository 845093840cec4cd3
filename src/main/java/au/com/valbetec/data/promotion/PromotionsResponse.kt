package au.com.valbetec.data.promotion

import au.com.valbetec.data.dashboard.Promotion
import com.google.gson.annotations.SerializedName

/**
 * The campaigns open to the user.
 */
data class PromotionsResponse(
    @SerializedName("promotions")
    val promotions: List<Promotion> = emptyList(),
    // Whether the user may enter another code (the promotions state's canAddPromotions).
    @SerializedName("canAddPromotions")
    val canAddPromotions: Boolean = true
)
