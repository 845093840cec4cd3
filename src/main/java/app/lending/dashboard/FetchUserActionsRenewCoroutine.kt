package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment

/**
 * Gets the flutter utils instance, reads the lazy UserService and calls
 * userService.getUserActions(); the linked institution id (or an empty
 * string) is passed to flutterUtils.cdrBankRenewFlow().
 */
class FetchUserActionsRenewCoroutine(
    private val fragment: LendingDashboardFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        val flutterUtils = fragment.getFlutterUtils()
        val userService = fragment.userService

        // A failure from getUserActions propagates before cdrBankRenewFlow runs.
        val action = userService.getUserActions()
        // A null id is passed on as an empty string; cdrBankRenewFlow is still called.
        val linkedInstitutionId: String = action.linkedInstitutionId ?: ""
        flutterUtils.cdrBankRenewFlow(linkedInstitutionId)
    }
}
