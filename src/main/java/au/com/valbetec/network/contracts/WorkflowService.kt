/*
 * Retrofit contract for a step-by-step workflow API. A workflow is fetched by id, and each of its
 * components is then read or posted to under /Workflow/{workflowId}/component/{componentId}. Every
 * call sends X-Api-Version: 4. The component POSTs all share one path, so the componentId and body
 * the caller passes decide which step the server handles. Methods with a plain return type throw
 * on a non-2xx status; those returning Response hand the status back to the caller.
 */
package au.com.valbetec.network.contracts

import app.payload.AmountInstallmentPayload
import app.payload.AmountModelPayload
import app.payload.TraPayload
import au.com.valbetec.data.lending.PartnerEmailPayload
import au.com.valbetec.data.lending.ProductOverviewResponse
import au.com.valbetec.data.lending.ProductPartnerEmailResponse
import au.com.valbetec.data.lending.ProductPartnerRepaymentResponse
import au.com.valbetec.data.lending.RepaymentPreviewResponse
import au.com.valbetec.data.lending.RequestModelTypeResponse
import au.com.valbetec.data.lending.TraCashOutResponse
import au.com.valbetec.data.lending.VerificationCodePayLoad
import au.com.valbetec.data.lending.WorkflowIdResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WorkflowService {

    /**
     * Same path as getComponentByPost but read with GET; an HTTP error status is thrown rather
     * than returned.
     */
    @Headers("X-Api-Version: 4")
    @GET("/Workflow/{workflowId}")
    suspend fun getComponentByGet(
        @Path("workflowId") workflowId: String
    ): WorkflowIdResponse

    /**
     * Declares no body and returns the raw Response, so a failing status must be checked through
     * isSuccessful.
     */
    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}")
    suspend fun getComponentByPost(
        @Path("workflowId") workflowId: String
    ): Response<WorkflowIdResponse>

    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}/component/{componentId}")
    suspend fun getPartnerEmail(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String,
        @Body request: PartnerEmailPayload
    ): ProductPartnerEmailResponse

    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}/component/{componentId}")
    suspend fun verifyCode(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String,
        @Body request: VerificationCodePayLoad
    ): RequestModelTypeResponse

    /**
     * Read-only call on the same component path that verifyCode posts to; errors come back inside
     * the Response instead of as exceptions.
     */
    @Headers("X-Api-Version: 4")
    @GET("/Workflow/{workflowId}/component/{componentId}")
    suspend fun getModelType(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String
    ): Response<RequestModelTypeResponse>

    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}/component/{componentId}")
    suspend fun getRepaymentInfo(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String,
        @Body payload: AmountModelPayload
    ): ProductPartnerRepaymentResponse

    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}/component/{componentId}")
    suspend fun getTraSummery(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String,
        @Body payload: AmountInstallmentPayload
    ): Response<RepaymentPreviewResponse>
    
    @Headers("X-Api-Version: 4")
    @POST("/Workflow/{workflowId}/component/{componentId}")
    suspend fun submitTraCashOutRequest(
        @Path("workflowId") workflowId: String,
        @Path("componentId") componentId: String,
        @Body payload: TraPayload
    ): TraCashOutResponse

    /**
     * A leading slash resolves against the host root, so any path segment in the client's base URL
     * is dropped; the same holds for every path here.
     */
    @GET("/Product")
    @Headers("X-Api-Version: 4")
    suspend fun getProduct(): ProductOverviewResponse


}
