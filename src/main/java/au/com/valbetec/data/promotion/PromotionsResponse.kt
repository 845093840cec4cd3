package au.com.valbetec.data.promotion

import au.com.valbetec.data.dashboard.Promotion
import com.google.gson.annotations.SerializedName

/**
 * The campaigns open to the user.
 */
data class PromotionsResponse(
    @SerializedName("promotions")
    val promotions: List<Promotion> = emptyList()
)
