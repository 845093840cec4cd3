/*
 * Declares a contract of Unit-returning flow starters and navigation calls, some keyed by an
 * institution id, phone number or loan application id, plus suspend queries for loan data,
 * eligibility and email status.
 */
package au.com.melnorel.flutterutils

interface IFlutterUtils {
    fun runFlutter()
    fun initMethodChannelObservers()
    fun startOriginationFlow()
    fun startPrimaryBankReconnect(institutionId: String)
    fun startMultipleBankSync()
    fun startBankReconnect()
    fun cdrBankRenewFlow(institutionId: String)
    fun navigateToLoginOtp(phoneNumber: String)
    fun openManageBankConnection()
    /**
     * The nullable return lets an implementation report no application instead of throwing.
     */
    suspend fun getLoanApplicationInformation(): LoanApplicationDetail?
    suspend fun getLoanApplications(): List<LoanApplication>
    fun resumeOriginationFlow()
    fun navigateToSignLoanAgreement(loanApplicationId: String, amount: Int)
    /**
     * Callers must run this from a coroutine or another suspend function.
     */
    suspend fun isUserEligibleForProduct(productKey: String): Boolean
    suspend fun updateEmailVerifiedStatus()
}
