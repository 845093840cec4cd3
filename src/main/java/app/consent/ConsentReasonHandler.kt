package app.consent

import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.DeepLinkRoutingCoroutine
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
        val blockerType = navArgs.value.blockerType
        // Decline reasons are matched by their position in the enum
        when (blockerType.ordinal) {
            // Adding or reordering blocker type constants shifts these ordinals and changes which
            // branch runs.
            26 -> homeViewModel.value.launchReload()
            25 -> homeViewModel.value.launchSync()
            else -> homeViewModel.value.executeAction(DeepLinkRoutingCoroutine(homeViewModel.value, null))
        }
    }
}
