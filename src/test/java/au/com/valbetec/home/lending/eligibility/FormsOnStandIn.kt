package au.com.valbetec.home.lending.eligibility

import android.content.Context
import android.os.Looper
import app.flow.input.FormInput
import au.com.valbetec.arch.state.InputUpdate
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Deferred
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.UserRecord

/**
 * The eligibility forms' tests: a signed-in user of the backend stand-in, which the app's Koin
 * services reach through the debug API URL setting.
 */
abstract class FormsOnStandIn {

    protected lateinit var server: BackendServer

    /** The signed-in user's record, once the app has called the server. */
    protected val user: UserRecord?
        get() = server.userForToken(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)

    @Before
    fun startStandIn() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
    }

    @After
    fun stopStandIn() {
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    /** Turns the main looper until [done] holds. */
    protected fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The result of a view model's request, the main looper turned until it is there. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    protected fun <T> Deferred<T>.result(): T {
        idleUntil { isCompleted }
        return getCompleted()
    }

    protected fun FormInput.type(text: String) = updateValue(InputUpdate(text))
}
