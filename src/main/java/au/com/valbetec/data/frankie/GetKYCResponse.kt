/*
 * Top-level KYC reply: a non-null status string plus optional personal details, current and
 * previous addresses (same type), and identity documents.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class GetKYCResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("detail")
    val detail: KYCUserDetail?,
    @SerializedName("address")
    val address: KYCResidentialAddress?,
    @SerializedName("previousAddress")
    val previousAddress: KYCResidentialAddress?,
    @SerializedName("idDocument")
    val idDocument: KYCIdDocument?
)
