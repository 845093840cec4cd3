/*
 * Holds a title, description, link and status, all nullable; status is read through
 * ManualIncomeStatus's own serializer via its JsonAdapter.
 */
package au.com.valbetec.data.finance

import com.google.gson.annotations.SerializedName

data class ManualIncomeStatusResponse(
    @SerializedName("responseTitle")
    val responseTitle: String?,
    @SerializedName("responseDescription")
    val responseDescription: String?,
    @SerializedName("moreInformationUrl")
    val moreInformationUrl: String?,
    @SerializedName("status")
    val status: ManualIncomeStatus?
)
