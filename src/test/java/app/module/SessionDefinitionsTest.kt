package app.module

import android.os.Looper
import au.com.valbetec.network.contracts.UserService
import com.google.firebase.auth.FirebaseAuth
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

/** A signed-in user's call through the app's Koin carries the sign-in token the backend knows. */
@RunWith(RobolectricTestRunner::class)
class SessionDefinitionsTest : LoggedOutOnStandIn() {

    @Test
    fun aSignedInUserGetsTheirDetails() {
        val email = "sam@example.test"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        server.userFor(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)

        // The token refresh completes on the main looper, so the call runs beside it while it idles.
        val call = GlobalScope.async(Dispatchers.IO) { GlobalContext.get().get<UserService>().getUserDetails() }
        val until = System.currentTimeMillis() + 60_000
        while (!call.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the call ends", call.isCompleted)
        val details = runBlocking { call.await() }

        assertEquals(email, details.userDetail.email)
    }
}
