package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The email the product partner holds for the user.
 */
data class ProductPartnerEmailResponse(
    @SerializedName("partnerEmail")
    val partnerEmail: String?
)
