/*
 * Runs the email registration submit as one suspending sequence. It validates the phone, sends the
 * names and number to the login service, checks user info, refreshes the ID token, submits any
 * pending referral code, reloads user details, records navigation and then flags setup complete in
 * state. Any exception other than cancellation goes to putError and yields false.
 */
package app.emailregistration

import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.data.NavigationState
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.ReferralRequest
import app.bank.linking.ValueBox
import app.auth.FirebaseAuthManager
import java.util.concurrent.CancellationException
import logging.logError

/**
 * Submits the email registration.
 *
 * @return true if success, false if failed
 */
internal suspend fun EmailRegistrationViewModel.submitEmailRegistrationCoroutine(): Boolean {
    // Read state once so every step uses the same form values, even if state changes during a
    // suspension.
    val state = currentState
    return try {
        // An invalid phone returns false without calling putError.
        if (!state.inputPhoneNumber.validate()) return false

        // The local number is sent here, while the international form goes into UserInfo below.
        loginService.putUserDetail(
            BuPutUserDetailRequest(
                firstName = state.inputFirstName.value,
                lastName = state.inputLastName.value,
                mobileNumber = PhoneNumber(state.inputPhoneNumber.value).localNumber,
            )
        )

        checkUserDetails(
            UserInfo(
                firstName = state.inputFirstName.value,
                lastName = state.inputLastName.value,
                phone = PhoneNumber(state.inputPhoneNumber.value).internationalNumber,
                email = sessionStore.emailAddress,
            )
        )

        (repository as FirebaseAuthManager).fetchIdToken()

        // Submit referral id; a failure here is only logged
        sessionStore.referralCode
            .takeIf { it != "null" }
            ?.let { referralCode ->
                if (referralCode.isNotEmpty() && !sessionStore.referralSubmitted) {
                    // Catching here keeps a referral failure from aborting registration, and
                    // referralSubmitted stays false so a later submit retries.
                    try {
                        val referralRequest = ReferralRequest(referralCode)
                        loginService.submitReferralId(referralRequest).code()
                            .let { code ->
                                if (code == 200) {
                                    // Only an exact 200 marks the referral done; any other code
                                    // leaves the flag false.
                                    sessionStore.referralSubmitted = true
                                }
                            }
                    } catch (error: Throwable) {
                        error.logError()
                    }
                }
            }

        fetchUserDetail()
        analytics.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)

        // The account is complete: the mobile form's LoggedOutBinder(0) opens home.
        setState { copy(isEmailSetupComplete = ValueBox(true)) }
        true
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not reported as an error.
        throw e
    } catch (e: Exception) {
        putError(e)
        false
    }
}
