/*
 * Decides from fetched banking details and a config flag whether the caller may continue. When the
 * nudge has not been recorded and linking is still needed, it starts the OblaVia flow and returns
 * false.
 */
package au.com.valbetec.home

import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.model.user.RequiredUserActionType
import app.text.OnboardingShowSkipForNowButtonKey

internal suspend fun HomeViewModel.oblaViaCheck(): Boolean {
    val details = userBankingRepository.fetchUserBankingDetails(30000L)
    val shouldDisplayOblaViaForNow =
        profileState.fetchConfiguration(Boolean::class, OnboardingShowSkipForNowButtonKey.INSTANCE)
    var configValid = true
    // The first branch only records that the nudge was shown, and the second requires it to be
    // unrecorded. Example: bank disconnected, action NONE, nudge unrecorded, config false, so
    // startOblaVia runs and false is returned.
    if (shouldDisplayOblaViaForNow && details.canSelectBank &&
        details.userAction == RequiredUserActionType.REQUIRE_BANK_LINKING
    ) {
        analyticsTracker.displayedDashboardOblaViaNudge = true
    } else if (!analyticsTracker.displayedDashboardOblaViaNudge &&
        details.userAction != RequiredUserActionType.INVALID_CREDENTIALS
        && (!details.isBankConnected || details.userAction != RequiredUserActionType.NONE)
    ) {
        startOblaVia(UserOblaViaIntent.NONE, OblaViaSource.NON_CASH_OUT)
        configValid = false
    } else {
        // Clearing the flag lets the second branch fire on a later call.
        analyticsTracker.displayedDashboardOblaViaNudge = false
    }
    return configValid
}
