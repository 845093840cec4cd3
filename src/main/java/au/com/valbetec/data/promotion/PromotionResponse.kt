/*
 * Promotion response holding either a promotion or an error, both nullable so either may be
 * absent.
 */
package au.com.valbetec.data.promotion

import au.com.valbetec.data.dashboard.Promotion
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("promotion") val promotion: Promotion? = null,
    @SerializedName("error") val error: PromotionError? = null
)
