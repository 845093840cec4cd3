package app.auth.session

import android.os.Looper
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.UserService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn

/** The user's bank-link state from /v1/Users/actions, through the app's Koin services. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest : LoggedOutOnStandIn() {

    private fun <T> awaitIdling(call: Deferred<T>): T {
        val until = System.currentTimeMillis() + 20_000
        while (!call.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun aNewUserIsRegisteredWithTheBankProviderAndAskedToLinkABank() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        val koin = GlobalContext.get()
        val prefs = koin.get<UserPreferences>()
        val repository = UserRepositoryImpl(prefs, koin.get<UserService>(), koin.get<FinanceService>(), koin.get<AuthenticationManager>())

        val details = awaitIdling(GlobalScope.async(Dispatchers.IO) { repository.execute(false, 0) })!!

        // MissingAccount first: the detail is registered and the actions read again.
        assertEquals(RequiredUserActionType.REQUIRE_BANK_LINKING, details.userAction)
        assertTrue(details.canSelectBank)
        assertEquals(RequiredUserActionType.REQUIRE_BANK_LINKING, prefs.requiredAction)
        assertEquals(details, repository.userBankingDetailsState.value)
    }
}
