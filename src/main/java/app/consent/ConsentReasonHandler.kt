package app.consent

import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.deepLinkRouting
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import app.dispatch3.executeAction

/**
 * Routes the home view model by the decline reason once the consent is
 * no longer unknown, revoked or expired.
 */
suspend fun ConsentRevokedBlockerFragment.handle(
    consentState: ConsentState
) {
    // Any consent that is unknown, revoked or expired does nothing here.
    if (consentState != ConsentState.UNKNOWN &&
        consentState != ConsentState.REVOKED &&
        consentState != ConsentState.EXPIRED
    ) {
        val blockerType = navArgs.blockerType
        // The consent blockers by name (the compiled ordinals 26 and 25 were their places in a
        // longer DeclineReason; app/consent's DeclineReasonSwitchMap names the same two).
        when (blockerType) {
            DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT -> homeViewModel.launchReload()
            DeclineReason.LOCAL_CONSENT_REVOKED_BUDGETING -> homeViewModel.launchSync()
            else -> homeViewModel.executeAction { homeViewModel.deepLinkRouting() }
        }
    }
}
