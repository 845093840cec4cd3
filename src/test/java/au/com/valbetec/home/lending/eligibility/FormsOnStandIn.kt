package au.com.valbetec.home.lending.eligibility

import android.os.Looper
import app.flow.input.FormInput
import au.com.valbetec.arch.state.InputUpdate
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Deferred
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import testing.LoggedOutOnStandIn
import stubs.server.UserRecord

/**
 * The eligibility forms' tests: the logged-out tests' stand-ins (LoggedOutOnStandIn) with a user signed in.
 */
abstract class FormsOnStandIn : LoggedOutOnStandIn() {

    /** The signed-in user's record, once the app has called the server. */
    protected val user: UserRecord?
        get() = server.userForToken(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
    }

    /** Turns the main looper until [done] holds. */
    protected fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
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
