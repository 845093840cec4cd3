/*
 * Holds the user's profile, stored in UserPreferences and mirrored to userDetailFlow. execute
 * decides whether to refetch through UserDetailFetcher. It then always rebuilds a UserDetail from
 * preferences and publishes it to the flow. updateUserDetail saves name and mobile locally, sends
 * them to the server, then calls execute with forceUpdate set.
 */
package app.auth.session

import app.callback.ActionRunner
import app.common.error.GlobalEventBus
import app.common.error.SessionExpiredEvent
import au.com.valbetec.network.auth.AccountManager
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.PutUserDetailRequest
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.network.contracts.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class UserRepository(
    val userPreferences: UserPreferences,
    val userService: UserService,
    val accountManager: AccountManager,
    val globalEventBus: GlobalEventBus
) : ActionRunner {

    val userDetailFlow = MutableStateFlow(UserDetail())

    /**
     * Epoch milliseconds of the last successful fetch, written by UserDetailFetcher. The starting
     * -1 makes the computed age exceed any realistic lastFetchTime.
     */
    @JvmField
    var lastSyncTime: Long = -1

    override suspend fun execute(forceUpdate: Boolean, lastFetchTime: Long): UserDetail {

        // Cached details are only used when allowed, still fresh and present
        val isRecent = System.currentTimeMillis() - getLastSyncTime() <= lastFetchTime
        // A fetch runs when forceUpdate is false, the sync is older than lastFetchTime or no user
        // id is stored. Example: with lastFetchTime 60000, forceUpdate true and an id present, a
        // sync 30000 ms ago skips the fetch, while one 90000 ms ago fetches.
        if (!forceUpdate || !isRecent || userPreferences.getUserId() == null) {

            val isUserLoggedIn = (accountManager as AuthTokenRepository).isUserLoggedIn
            if (isUserLoggedIn) {
                // Runs on the IO dispatcher and ignores the null returned on failure. The detail
                // below comes from whatever preferences hold, and SessionExpiredEvent is posted
                // after every attempt made while logged in.
                withContext(Dispatchers.IO) { UserDetailFetcher(this@UserRepository).fetch() }
                globalEventBus.postEvent(SessionExpiredEvent)
            }
        }

        // Email comes from preferences but the fetcher never writes it. Both verification-request
        // flags are always false here.
        return UserDetail(
            firstName = userPreferences.getFirstName() ?: "",
            lastName = userPreferences.getLastName() ?: "",
            mobile = userPreferences.getMobile() ?: "",
            email = userPreferences.emailAddress ?: "",
            dateOfBirth = userPreferences.getDateOfBirth() ?: "",
            unitApartmentNumber = userPreferences.getUnitNumber() ?: "",
            residentialAddress = userPreferences.getResidentialAddress() ?: "",
            intercomHmac = userPreferences.getIntercomHmac() ?: "",
            mobileVerificationSend = false,
            canSkipOblaVia = userPreferences.getCanSkipOblaVia(),
            emailVerified = userPreferences.getEmailVerified(),
            requiresMobileVerification = false,
            mobileVerified = userPreferences.getMobileVerified()
        ).apply {
            userDetailFlow.value = this
        }
    }

    fun getLastSyncTime(): Long {
        return lastSyncTime
    }

    suspend fun updateUserDetail(userDetail: UserDetail) {

        // Names are saved only as a pair, so one empty name leaves both stored names unchanged.
        if (userDetail.firstName.isNotEmpty() && userDetail.lastName.isNotEmpty()) {
            userPreferences.setFirstName(userDetail.firstName)
            userPreferences.setLastName(userDetail.lastName)
        }

        // The server is updated only when a mobile is given. The request is built from stored
        // values, so a skipped name pair is sent as previously stored.
        if (userDetail.mobile.isNotEmpty()) {
            userPreferences.setMobile(userDetail.mobile)

            val details = UserDetail(
                userPreferences.getFirstName() ?: "",
                userPreferences.getLastName() ?: "",
                userPreferences.getMobile() ?: "",
            )

            if (details.mobile.isEmpty()) {
                val v2 = PutUserDetailRequest(
                    details.firstName,
                    details.lastName
                )
                userService.putUserDetailV2(v2)
            } else {
                val v1 = BuPutUserDetailRequest(
                    details.firstName,
                    details.lastName,
                    details.mobile
                )
                userService.putUserDetailV1(v1)
            }
        }

        // Republishes from preferences. With forceUpdate true it refetches only when the sync is
        // stale or no user id is stored.
        execute(forceUpdate = true)
    }
}
