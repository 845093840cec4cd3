/*
 * Syncs the user's required action and linked-bank state from the user service into
 * UserPreferences, and publishes the result in userBankingDetailsState. execute decides whether to
 * call the network from forceRefresh, the time since lastSyncTime and whether cached actions
 * exist. Whenever it does not throw, it builds its result from UserPreferences and pushes it to
 * the state flow. The connect methods send bank-connection requests, store any returned
 * credentials, and refresh the ID token.
 */
package app.auth.session

import au.com.valbetec.arch.auth.AuthenticationManager
import app.callback.ActionRunner
import app.logging.LogTrees
import au.com.valbetec.data.model.api.response.ConnectionTokenResponse
import au.com.valbetec.data.model.api.response.ConsentUiAction
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.data.model.user.UserBankingDetails
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.errors.UserException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import network.responses.ResponseHelpers
import retrofit2.HttpException

class UserRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val userService: UserService,
    private val financeService: FinanceService,
    private val authenticationManager: AuthenticationManager
) : ActionRunner {
    /**
     * This is a placeholder with UNKNOWN and empty values, seen by collectors until the first
     * execute completes.
     */
    val userBankingDetailsState =
        MutableStateFlow(
            UserBankingDetails(
                userAction = RequiredUserActionType.UNKNOWN,
                linkedInstitutionId = "",
                linkedInstitutionName = "",
                canSelectBank = false,
                isBankConnected = false,
                consentStatus = ConsentState.UNKNOWN,
            )
        )

    /**
     * A value of -1 means the user has never synced, so the elapsed-time check passes on the first
     * call.
     */
    private var lastSyncTime: Long = -1

    override suspend fun execute(
        forceRefresh: Boolean,
        syncDebounceTimeMilli: Long
    ): UserBankingDetails? {
        // The service is skipped only when forceRefresh is true, the debounce has not elapsed and
        // cached actions exist. For example, with forceRefresh true, a debounce of 5000 and a last
        // sync 2000 ms ago, a cached result is returned without a network call. With forceRefresh
        // false, the service is always called.
        if (!forceRefresh || System.currentTimeMillis() - getLastSyncTime() > syncDebounceTimeMilli || userPreferences.cachedUserActions == null) {
            if (authenticationManager.isLoggedIn()) {
                withContext(Dispatchers.IO) {
                    try {
                        var userActions = userService.getUserActions()
                        // For MISSING_ACCOUNT, the account detail is created first. The actions
                        // are then re-read so that the stored values reflect the new account, and
                        // the ID token is refreshed.
                        if (userActions.userAction == RequiredUserActionType.MISSING_ACCOUNT) {
                            userService.putBasiqDetail()
                            userActions = userService.getUserActions()
                            authenticationManager.fetchIdToken()
                        }
                        userPreferences.run {
                            institutionId = userActions.linkedInstitutionId
                            // The preference named accountNumber holds linkedInstitutionName, and
                            // it is read back as that name when the result is built.
                            accountNumber = userActions.linkedInstitutionName
                            requiredAction = userActions.userAction
                            userHasAtLeastOneValidAccount = userActions.canSelectBank
                            noRequiredUserAction = userActions.userAction == RequiredUserActionType.NONE
                            consentState = userActions.consentStatus
                        }
                        // lastSyncTime is set only after a successful sync, so a failure does not
                        // start a new debounce window.
                        lastSyncTime = System.currentTimeMillis()
                        return@withContext UserBankingDetails(
                            userAction = userActions.userAction,
                            linkedInstitutionId = userActions.linkedInstitutionId
                                ?: "",
                            linkedInstitutionName = userActions.linkedInstitutionName
                                ?: "",
                            canSelectBank = userActions.canSelectBank,
                            isBankConnected = userPreferences.userCompletedTraceabilityQuestionnaire,
                            consentStatus = userActions.consentStatus
                        )
                    } catch (e: Exception) {
                        LogTrees.logError(e)
                        // HTTP 400 and 401 become UserException errors for the caller. All other
                        // failures are only logged, and execute then falls through to return the
                        // values already stored.
                        when (e) {
                            is HttpException -> {
                                when (e.code()) {
                                    400 -> throw UserException.UserNoLongerExists
                                    401 -> throw UserException.UserMarkedInvalid
                                }
                            }
                        }
                        return@withContext null
                    }
                }
            }
        }
        // isBankConnected comes from the local questionnaire flag, not from the service response.
        return UserBankingDetails(
            userAction = userPreferences.requiredAction,
            linkedInstitutionId = userPreferences.institutionId
                ?: "",
            linkedInstitutionName = userPreferences.accountNumber
                ?: "",
            canSelectBank = userPreferences.userHasAtLeastOneValidAccount,
            isBankConnected = userPreferences.userCompletedTraceabilityQuestionnaire,
            consentStatus = userPreferences.consentState
        ).also { this@UserRepositoryImpl.userBankingDetailsState.value = it }
    }

    suspend fun connectWithToken(token: String): ConnectionTokenResponse {
        // The connection fields are saved only after unwrapBody returns a body.
        val response =
            ResponseHelpers.unwrapBody(financeService.connectWithToken(token))
                .also { response ->
                    userPreferences.run {
                        connectionId = response.connectionId
                        connectionToken = response.connectionToken
                        connectionReference = response.connectionReference
                        // the provider's token, which the "basiq" client's interceptor sends
                        setBasiqToken(response.basiqToken)
                    }
                    // The ID token is fetched after the new connection values are stored.
                    authenticationManager.fetchIdToken()
                }
        return response
    }

    suspend fun connectWithConsent(accountNumber: String, action: ConsentUiAction?) =
        ResponseHelpers.unwrapBody(
            financeService.connectWithConsent(
                basiqAccountId = accountNumber,
                consentActionIdentifier = action?.identifier
            ).also {
                // This refresh runs on the raw response, before ResponseHelpers.unwrapBody
                // processes it.
                authenticationManager.fetchIdToken()
            }
        )

    /**
     * execute uses this value to measure the time since the last successful sync.
     */
    fun getLastSyncTime(): Long = lastSyncTime
}
