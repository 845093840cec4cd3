package app.consent

import platform.DispatchingFunction
import app.dispatch3.executeAction

/**
 * Fetches the user's banking details (force-refresh, 10s threshold) and the linked
 * institution id from the user actions, then applies them to the state.
 */
suspend fun ConsentRevokedViewModel.start() = executeAction {
    val bankingDetails = bankingDetailsProvider.value.execute(
        isForceRefresh = true,
        safeguardThresholdMs = 10_000
    )
    // The initializer still reads the Lazy property; after this line the name means the resolved
    // service.
    val userService = userService.value
    val userActions = userService.getUserActions()
    val linkedInstitutionId = userActions.linkedInstitutionId
    // A missing institution id is passed on as an empty string, never null.
    val linkedId = linkedInstitutionId ?: ""

    applyState(DispatchingFunction(22, bankingDetails, linkedId))
}
