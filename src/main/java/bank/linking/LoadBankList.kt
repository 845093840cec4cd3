package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import au.com.valbetec.data.basiq.FinanceInstitutionsResponse
import au.com.valbetec.data.basiq.UserActionResponse
import retrofit2.HttpException

internal suspend fun OblaViaViewModel.loadBankList() {
    val bankList: FinanceInstitutionsResponse = try {
        financeService.getBankList()
    } catch (e: HttpException) {
        if (e.code() != 400) {
            throw e
        }
        // Refresh the token once, then retry the bank list
        syncCoordinator.value.fetchIdToken()
        // The retry is not caught, so a second failure propagates.
        financeService.getBankList()
    }
    // Fetched only after the bank list succeeds; both are sent together as one pair.
    val userActions: UserActionResponse = userService.getUserActions()
    // The list is stored and the institution the user action names is selected (none when no
    // institution has its id).
    setState {
        copy(
            financeInstitutionsList = bankList.institutions,
            selectedFinanceInstitution = bankList.institutions.find { it.id == userActions.linkedInstitutionId },
        )
    }
}
