package au.com.valbetec.startup

import android.os.Looper
import appstartup.StartupHandler
import au.com.valbetec.arch.startup.RequiredUserDetail
import au.com.valbetec.arch.startup.StartupAction
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn

/** The launcher's user check: a signed-in user the backend has no name or number for is sent to give them. */
@RunWith(RobolectricTestRunner::class)
class UserDetailsCheckTest : LoggedOutOnStandIn() {

    @Suppress("OPT_IN_USAGE")
    @Test
    fun aUserWithoutDetailsIsAskedForThem() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        val handler = GlobalContext.get().get<StartupHandler>()
        val run = GlobalScope.async(Dispatchers.IO) {
            handler.start(null, true)
            handler.startupEvents.first()
        }
        val until = System.currentTimeMillis() + 20_000
        while (!run.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(
            StartupAction.UserDetailFixRequired(listOf(RequiredUserDetail.NAME, RequiredUserDetail.PHONE_NUMBER)),
            run.getCompleted(),
        )
    }
}
