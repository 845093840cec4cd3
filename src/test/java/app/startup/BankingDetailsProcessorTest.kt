/*
 * Runs the startup orchestrator's user-action milestone for a newly created user and checks that
 * the user repository then holds banking details that require bank linking. The milestone runs on
 * the IO dispatcher while the test thread keeps idling the main looper, because Robolectric runs
 * posted main-thread work only when that looper is idled.
 */
package app.startup

import android.os.Looper
import app.auth.session.UserRepositoryImpl
import appstartup.StartupHandler
import au.com.valbetec.arch.startup.StartupMilestone
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.startup.StartupOrchestrator
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn

/** The app's startup reads the signed-in user's banking details at its user-action milestone. */
@RunWith(RobolectricTestRunner::class)
class BankingDetailsProcessorTest : LoggedOutOnStandIn() {

    @Test
    fun userActionMilestoneFetchesTheBankingDetails() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lee@example.test", "Secret123!")
        val koin = GlobalContext.get()
        val orchestrator = koin.get<StartupHandler>() as StartupOrchestrator

        // Runs off the test thread so that the loop below can keep draining the main looper while
        // the milestone is in progress.
        val run = GlobalScope.async(Dispatchers.IO) { orchestrator.runMilestone(StartupMilestone.USER_ACTION) }
        val until = System.currentTimeMillis() + 20_000
        // Polls for at most 20_000 ms; await below then returns the result or rethrows any failure
        // of the milestone.
        while (!run.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { run.await() }

        val details = koin.get<UserRepositoryImpl>().userBankingDetailsState.value
        assertEquals(RequiredUserActionType.REQUIRE_BANK_LINKING, details.userAction)
    }
}
