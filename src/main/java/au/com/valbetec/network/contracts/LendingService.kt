package au.com.valbetec.network.contracts

import au.com.valbetec.data.lending.BankAccount
import au.com.valbetec.data.lending.BorrowRequestItem
import au.com.valbetec.data.lending.BorrowPreviewInput
import au.com.valbetec.data.lending.BorrowPreviewResponse
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.data.lending.OverdueDetailResponse
import au.com.valbetec.data.lending.PayIdInformationRequest
import au.com.valbetec.data.lending.PayIdInformationResponse
import au.com.valbetec.data.lending.RepayEarlyAmount
import au.com.valbetec.data.lending.RepaymentOptions
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.model.api.response.EmailUpdateResponse
import au.com.valbetec.network.api.models.EmailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Pay advances: the overview, cash-out options and previews, repayments, the payout bank account
 * and the PayTo agreement.
 */
interface LendingService {
    @GET("/v1/Lending/overview")
    suspend fun getLendingOverview(): LendingOverviewResponse

    /** The user's overdue status with collections, and the PayID details and date to repay it by. */
    @GET("/v1/Lending/overdue")
    suspend fun getOverdueDetail(): OverdueDetailResponse

    @GET("/v1/Lending/repayment-options")
    suspend fun getRepaymentOptions(@Query("amount") amount: String): RepaymentOptions

    @POST("/v1/Lending/repayment-preview")
    suspend fun getMultipleRepaymentPreview(@Body input: BorrowPreviewInput): BorrowPreviewResponse

    /**
     * The pay-advance submit: the amount, its installments from the preview and the accepted
     * agreement.
     */
    @POST("/v1/Lending/borrow")
    suspend fun borrow(@Body request: BorrowRequestItem): Response<Unit>

    @POST("/v1/Lending/repayments/snooze")
    suspend fun snoozeRepayment(): Response<Unit>

    @POST("/v1/Lending/repayments/early")
    suspend fun repayEarly(@Body amount: RepayEarlyAmount): Response<Unit>

    /** What is owed and where to send it by PayID or bank transfer; a key sent again gets the same reference. */
    @POST("/v1/Lending/repayments/payid")
    suspend fun getPayIdInformation(@Header("Idempotency-Key") idempotencyKey: String?): Response<PayIdInformationResponse>

    /** The same for the repayment amount the older PayID screen was opened with. */
    @POST("/v1/Lending/repayments/payid")
    suspend fun getPayIdInformation(@Body request: PayIdInformationRequest): Response<PayIdInformationResponse>

    @PUT("/v1/Lending/bank-account")
    suspend fun putBankAccountDetails(@Body bankAccount: BankAccount): Response<Unit>

    @POST("/v1/Lending/name-change/confirm")
    suspend fun confirmNameChange(): Response<Unit>

    @GET("/v1/Lending/payto/agreement")
    suspend fun getPayToAgreementForUser(): PayToUserAgreementResponse

    /**
     * The same key sent twice creates one agreement.
     */
    @POST("/v1/Lending/payto/agreement")
    suspend fun createPayToAgreementForUser(
        @Header("Idempotency-Key") idempotencyKey: String
    ): PayToUserAgreementResponse

    @PUT("/v1/Users/email")
    suspend fun putUserEmail(@Body request: EmailRequest): EmailUpdateResponse

    @POST("/v1/Users/email/verification")
    suspend fun sendVerificationEmail(): Response<Unit>
}
