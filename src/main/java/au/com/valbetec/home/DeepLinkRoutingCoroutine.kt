/*
 * Refreshes consent, then routes the pending deep-link destination to a reload, cash-out, sync or
 * fallback navigation.
 */
package au.com.valbetec.home

import au.com.valbetec.arch.deeplink.DeepLinkDestination

internal suspend fun HomeViewModel.deepLinkRouting() {
    consentState.refreshConsent()

    when (spendingState.destination ?: DeepLinkDestination.NONE) {
        DeepLinkDestination.INSIGHT_DASHBOARD -> launchReload()
        DeepLinkDestination.CASHOUT_DASHBOARD -> navigateToCashOut()
        DeepLinkDestination.BUDGETING_DASHBOARD -> launchSync()
        else -> {
            navigateToCashOut()

            // A null destination and every other unmatched value go to cash-out. Only
            // BILL_SWITCHING_LIST then also opens the compare-save list.
            if ((spendingState.destination ?: DeepLinkDestination.NONE) ==
                DeepLinkDestination.BILL_SWITCHING_LIST
            ) {
                navigateToCompareSaveList()
            }
        }
    }
}
