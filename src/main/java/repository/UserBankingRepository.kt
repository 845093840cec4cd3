package repository

import au.com.valbetec.data.model.user.UserBankingDetails
import au.com.valbetec.network.contracts.UserService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout

/**
 * The user's bank connection as the server's required-action answer gives it (written from its
 * callers): the linked institution, whether another bank can be chosen and the consent state. A
 * bank counts as connected once an institution is linked.
 */
class UserBankingRepository(private val userService: UserService) {

    /** The last answer read (null before the first). */
    val lastRead = MutableStateFlow<UserBankingDetails?>(null)

    fun currentPayload(): UserBankingDetails? = lastRead.value

    suspend fun fetchUserBankingDetails(timeoutMillis: Long): UserBankingDetails {
        val actions = withTimeout(timeoutMillis) { userService.getUserActions() }
        return UserBankingDetails(
            userAction = actions.userAction,
            linkedInstitutionId = actions.linkedInstitutionId ?: "",
            linkedInstitutionName = actions.linkedInstitutionName ?: "",
            canSelectBank = actions.canSelectBank,
            isBankConnected = !actions.linkedInstitutionId.isNullOrEmpty(),
            consentStatus = actions.consentStatus,
        ).also { lastRead.value = it }
    }

    /**
     * The details as the consent blocker's refresh asks for them (app.consent's start): read again when
     * forced or none was read yet, waiting at most [safeguardThresholdMs]; otherwise the last answer.
     */
    suspend fun execute(isForceRefresh: Boolean, safeguardThresholdMs: Long): UserBankingDetails =
        lastRead.value?.takeUnless { isForceRefresh } ?: fetchUserBankingDetails(safeguardThresholdMs)
}
