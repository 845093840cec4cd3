/*
 * Signs a debug user in, or creates and sets up a new account, for the email typed into the debug
 * view state. It can then link a bank and prefill KYC data, and it always ends by restarting the
 * app. Each step reports progress through showStage, with fractions rising from 0 to 1, so the
 * stages run strictly in sequence. The email check's response code chooses between logging in and
 * the account setup branch. The login service, auth manager and debug service all come from the
 * view model, and the first two are cast to concrete types.
 */
package app.debug

import android.app.Activity
import android.content.Context
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.debug.view.DebugViewModelState
import au.com.valbetec.debug.view.DebugViewModelLoginStage as LoginStage
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import app.auth.FirebaseAuthManager
import kotlinx.coroutines.delay
import retrofit2.Response

class DebugLoginJob(
    private val viewModel: BankLinkViewModel,
    private val activity: Activity,
    private val shouldLink: Boolean,
    private val shouldPrefillKyc: Boolean,
    private val context: Context
) {
    suspend fun start() {
        val state: DebugViewModelState = viewModel.state as DebugViewModelState
        val email: String = state.email.currentValue<String>()
        // With an empty email the whole account step is skipped, but bank linking, KYC prefill,
        // the completed stage and the restart still run.
        if (email.length > 0) {
            state.email.validate()
            viewModel.showStage(LoginStage.CHECKING_EMAIL, 0f)
            val loginService: UnauthenticatedLoginService =
                viewModel.debugApi.value as UnauthenticatedLoginService
            val emailRequest: EmailRequest = au.com.valbetec.network.api.models.EmailRequest(email)
            // The HTTP status of this check decides the branch below. Only 200 counts as an
            // existing account, and any other code, such as 404 or 500, leads to registration.
            val response: Response<*> = loginService.checkEmail(emailRequest)
            val authManager: FirebaseAuthManager = viewModel.debugLoader.value as FirebaseAuthManager
            // An existing account logs in; otherwise a new account is created and set up
            if (response.code() == 200) {
                viewModel.showStage(LoginStage.LOGGING_IN, 0.1f)
                authManager.login(activity, Credentials.Email(email, "PLACEHOLDER_PASSWORD"))
            } else {
                viewModel.showStage(LoginStage.CREATING_FIREBASE_ACCOUNT, 0.1f)
                authManager.register(Credentials.Email(email, "PLACEHOLDER_PASSWORD"))
                viewModel.showStage(LoginStage.SETTING_UP_BEFOREPAY_ACCOUNT, 0.2f)
                viewModel.debugService.requestEmailVerificationCode()
                viewModel.showStage(LoginStage.SETTING_UP_BEFOREPAY_ACCOUNT, 0.3f)
                viewModel.debugService.submitEmailVerificationCode(
                    au.com.valbetec.data.model.api.request.EmailVerificationCode(
                        "111111"
                    )
                )
                // The ID token is fetched here, after the verification code is submitted, and
                // again at the end of this branch, after the user and bank details are sent.
                authManager.fetchIdToken()
                viewModel.showStage(LoginStage.SETTING_UP_BEFOREPAY_ACCOUNT, 0.4f)
                viewModel.debugService.putUserDetailV1(
                    BuPutUserDetailRequest(
                        "Jordan", "Example", "0400000000"
                    )
                )
                viewModel.showStage(LoginStage.SETTING_UP_BEFOREPAY_ACCOUNT, 0.5f)
                viewModel.debugService.putBasiqDetail()
                authManager.fetchIdToken()
            }
        }
        if (shouldLink) {
            viewModel.linkBank()
        }
        if (shouldPrefillKyc) {
            viewModel.showStage(LoginStage.PREFILL_KYC, 0.9f)
            viewModel.fillTestData()
            // The two-second delay keeps the prefill stage on screen before the completed stage
            // replaces it.
            delay(2000)
        }
        viewModel.showStage(LoginStage.COMPLETED, 1f)
        delay(2000)
        // The restart runs only after COMPLETED has been shown at 1f for two seconds.
        viewModel.restartApp(context)
    }
}
