package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment

/**
 * Fetches the user actions via userService.getUserActions() and passes the
 * linked institution id (or an empty string) to flutterUtils.cdrBankRenewFlow().
 */
class FetchUserActionsCoroutine(
    private val fragment: LendingDashboardFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        val flutterUtils = fragment.getFlutterUtils()
        val userService = fragment.userService

        val action = userService.getUserActions()
        // A null institution id becomes an empty string, so cdrBankRenewFlow is still called
        // without a linked institution.
        val linkedInstitutionId: String = action.linkedInstitutionId ?: ""
        flutterUtils.cdrBankRenewFlow(linkedInstitutionId)
    }
}
