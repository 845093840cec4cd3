/*
 * Completes phone-based sign-up or sign-in. It takes the phone credentials from the view state and
 * attaches a verification code. A new user is registered with the auth manager, given a profile,
 * and the code, name and email verification are pushed to the login service before the ID token is
 * refreshed and any pending referral is sent. An existing user is signed in, and user info is
 * built from the stored verification flags. Both paths end in resolveRequiredDetails.
 */
package app.loggedout

import android.app.Activity
import app.auth.FirebaseAuthManager
import app.logging.LogTrees
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.api.request.PutUserDetailRequest
import au.com.valbetec.data.model.api.request.ReferralRequest
import au.com.valbetec.data.model.api.request.VerificationCodeRequest
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel

class SignupSubmitJob(
    private val viewState: LoggedOutViewModel.State,
    private val isNewUser: Boolean,
    private val loggedOutVmClass: SignupViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        // create credentials from collected data
        val phoneAuthCredentials = viewState.phoneAuthenticationCredentials
            ?: throw AuthenticationErrors.InvalidMobileVerification
        // if phone auth already produced a code, use it; otherwise use the entered one.

        var provMobileVerificationCode =
            if (phoneAuthCredentials.verificationCode.isNullOrEmpty())
                // Only when the credentials' own code is null or empty is the code typed into the
                // form used.
                viewState.inputVerificationCode.require() else
                phoneAuthCredentials.verificationCode
        var credentials = phoneAuthCredentials.withVerificationCode(
            provMobileVerificationCode
        )

        if (isNewUser) {
            // userInfoStore is cast to FirebaseAuthManager, so a store of any other type fails
            // here with ClassCastException.
            val newUserInfo =
                (loggedOutVmClass.userInfoStore as FirebaseAuthManager).register(credentials) as UserInfo
            // The formatted names feed both the local user and the server request below, so the
            // two stay the same.
            val personName =
                PersonName(viewState.inputFirstName.require(), viewState.inputLastName.require())
            val updatedUser: UserInfo = newUserInfo.copy(
                firstName = personName.formattedFirstName,
                lastName = personName.formattedLastName,
                email = viewState.inputEmail.require(),
                phone = PhoneNumber(viewState.inputPhoneNumber.require()).let {
                    // Stored in international form, unlike the local form PutUserDetailJob sends.
                    it.internationalNumber
                },
            )

            // ensureUserInfo runs before the service calls, so the updated profile is kept even if
            // one of them throws.
            loggedOutVmClass.ensureUserInfo(updatedUser)
            provMobileVerificationCode = credentials.verificationCode ?: "000000"
            loggedOutVmClass.run {
                // These calls run in order, and any exception stops the remaining calls and the
                // whole job.
                loginService.updateUserMobileVerificationCode(
                    VerificationCodeRequest(provMobileVerificationCode)
                )
                loginService.putUserDetail(
                    PutUserDetailRequest(
                        firstName = personName.formattedFirstName,
                        lastName = personName.formattedLastName
                    )
                )
                loginService.sendVerificationEmail()
            }

            // Refresh the ID token after signup
            (loggedOutVmClass.userInfoStore as FirebaseAuthManager).fetchIdToken()

            // The referral id can arrive as the literal text "null". That value and empty values
            // both become null, so no referral is sent for them. pendingState.value must be a
            // DeepLinkHandler, which holds no referral id: the referral code the preferences keep.
            val deepLinkToken = loggedOutVmClass.loginStateStore.referralCode
                .takeUnless { it == "null" }
                .takeUnless { it.isNullOrEmpty() }

            // A referral is sent only once, and only when a usable token exists.
            if (
                !deepLinkToken.isNullOrEmpty() &&
                !loggedOutVmClass.loginStateStore.referralSubmitted
            ) {
                try {
                    when (loggedOutVmClass.loginService.submitReferralId(
                        ReferralRequest(deepLinkToken)
                    ).code()) {
                        // Only a 200 response marks the referral sent; other codes leave the flag
                        // false, so a later run tries again.
                        200 -> loggedOutVmClass.loginStateStore.referralSubmitted = true
                        else -> {
                            // ignore
                        }
                    }
                } catch (e: Throwable) {
                    // Referral failures are logged and swallowed, so sign-up still reaches
                    // resolveRequiredDetails.
                    LogTrees.logError(e)
                }
            }
        } else {
            // A wrong code is refused as InvalidCredentials (login2), which the code screen's alert reads.
            (loggedOutVmClass.userInfoStore as FirebaseAuthManager).login2(
                activity,
                credentials
            )

            // Only the two verification flags come from the store; every other field keeps
            // UserInfo's defaults.
            val userInfo = UserInfo(
                isEmailVerified = loggedOutVmClass.loginStateStore.emailVerified,
                isPhoneVerified = loggedOutVmClass.loginStateStore.mobileVerified
            )
            loggedOutVmClass.ensureUserInfo(userInfo)
        }

        // Runs on both paths, after ensureUserInfo.
        loggedOutVmClass.resolveRequiredDetails()
    }
}
