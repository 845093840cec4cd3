/*
 * Signs up one user through FirebaseAuth, then signs in once with the right password and once with
 * a wrong one. Each task's completion goes to a TaskCompleteListener, which reports to a
 * ResultCallback. The callback records "success", or the FlutterException's code, in the order
 * replies arrive.
 */
package firebase.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugin.common.FlutterException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The auth plugin's task listener answers the channel: success, or the Firebase error's code. */
@RunWith(RobolectricTestRunner::class)
class TaskCompleteListenerTest {

    /**
     * Replies are appended as tasks complete, so the final assertion also checks their order.
     */
    private val replies = ArrayList<String>()
    private val reply = object : ResultCallback {
        override fun success() { replies.add("success") }
        override fun error(error: Throwable) { replies.add((error as FlutterException).code) }
    }

    /**
     * The unchecked cast lets the listener be added to the AuthResult tasks returned by sign-in.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listener(kind: Int) = TaskCompleteListener(reply, kind) as OnCompleteListener<AuthResult>

    /**
     * Runs after each test so the user created here is not left for the next one.
     */
    @After
    fun reset() = FirebaseAuth.reset()

    @Test
    fun aSignInRepliesSuccessAndAWrongPasswordItsErrorCode() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("lee@example.test", "Secret123!")

        auth.signInWithEmailAndPassword("lee@example.test", "Secret123!").addOnCompleteListener(listener(3))
        auth.signInWithEmailAndPassword("lee@example.test", "Wrong123!").addOnCompleteListener(listener(10))
        // Idling the main looper runs the queued completion callbacks before the replies are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("success", "ERROR_WRONG_PASSWORD"), replies)
    }
}
