package au.com.valbetec.network.contracts

import au.com.valbetec.data.frankie.FrankieConsent
import au.com.valbetec.data.frankie.GetKYCResponse
import au.com.valbetec.data.frankie.KYCIdDocument
import au.com.valbetec.data.frankie.KYCResidentialAddress
import au.com.valbetec.data.model.user.Employer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Eligibility for pay advances: the KYC record and its submissions, and the employer.
 */
interface EligibilityService {
    @GET("/v1/Eligibility/kyc")
    suspend fun getKYCData(): Response<GetKYCResponse>

    @POST("/v1/Eligibility/kyc")
    suspend fun submitKYC(@Body consent: FrankieConsent): Response<Unit>

    @POST("/v1/Eligibility/kyc/id-document")
    suspend fun idDocument(@Body document: KYCIdDocument): Response<Unit>

    /**
     * The current and the previous residential address (the KYC address form's two types).
     */
    @PUT("/v1/Eligibility/kyc/address")
    suspend fun submitUserAddress(@Body address: KYCResidentialAddress): Response<Unit>

    @PUT("/v1/Eligibility/kyc/previous-address")
    suspend fun submitUserPreviousAddress(@Body address: KYCResidentialAddress): Response<Unit>

    @PUT("/v1/Eligibility/employer")
    suspend fun submitEmployerDetails(@Body employer: Employer): Response<Unit>
}
