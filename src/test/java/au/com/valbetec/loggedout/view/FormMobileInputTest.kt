package au.com.valbetec.loggedout.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/** Log-in with a mobile number: the carousel's Login opens the form container at the number screen. */
@RunWith(RobolectricTestRunner::class)
class FormMobileInputTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
    }

    @After
    fun stop() {
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    /** Runs the main looper until [done] holds (the backend's answers come on other threads). */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
    }

    private fun LoggedOutActivity.mobileScreen(): FormMobileInput? {
        fun find(fragments: List<Fragment>): FormMobileInput? = fragments.firstNotNullOfOrNull {
            it as? FormMobileInput ?: find(it.childFragmentManager.fragments)
        }
        return find(supportFragmentManager.fragments)
    }

    @Test
    fun loginAsksForARegisteredNumber() {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.button_login)?.isShown == true }
        activity.requireViewById<View>(R.id.button_login).performClick()
        idleUntil { activity.mobileScreen()?.view != null }
        val screen = activity.mobileScreen()!!
        val view = screen.requireView()
        assertEquals(activity.getString(R.string.login_mobile_title), view.requireViewById<TextView>(R.id.title).text.toString())

        // No number: the field says so, and the screen stays.
        view.requireViewById<View>(R.id.primary_button).performClick()
        val field = view.requireViewById<TextInputLayout>(R.id.text_input_layout)
        idleUntil { field.error != null }
        assertEquals("Please enter your mobile number", field.error.toString())

        // A well-formed number the backend does not know is not taken on to the code screen.
        view.requireViewById<TextView>(R.id.text_input).text = "0412345678"
        view.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil(1_500) { false }
        assertEquals(null, field.error)
        assertEquals(R.id.fragment_mobile, androidx.navigation.fragment.NavHostFragment.findNavController(screen).currentDestination?.id)
    }
}
