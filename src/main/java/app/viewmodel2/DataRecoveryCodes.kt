package app.viewmodel2

import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import retrofit2.HttpException

/**
 * The two code checks of the data recovery flow (DataRecoveryFlowViewModel calls them on its
 * service): the e-mail code the backend sent (PUT /v1/Users/signup/confirm) and the SMS code of the
 * new number (PUT /v1/Auth/mobile/verify). True when the backend takes the code.
 */
suspend fun DataRecoveryService.verifyEmailCode(verificationCode: String): Boolean =
    submitEmailVerificationCode(EmailVerificationCode(verificationCode)).isSuccessful

suspend fun DataRecoveryService.verifyPhoneCode(verificationCode: String): Boolean =
    try {
        updateUserMobileVerificationCode(VerificationCodeRequest(verificationCode))
        true
    } catch (e: HttpException) {
        false
    }
