package au.com.valbetec.data.frankie

import xn.b_2

/**
 * status is the only non-null field, and each section below may be absent.
 */
data class GetKYCResponse(
    @b_2("status")
    val status: String,
    @b_2("detail")
    val detail: KYCUserDetail?,
    @b_2("address")
    val address: KYCResidentialAddress?,
    @b_2("previousAddress")
    val previousAddress: KYCResidentialAddress?,
    @b_2("idDocument")
    val idDocument: KYCIdDocument?
)
