package app.auth.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.view.PasswordResultFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Incoming e-mail links (issue 5, job 1): the app opened by a link routes it through EmailLinkHandler. */
@RunWith(RobolectricTestRunner::class)
class EmailLinkHandlerTest {

    @Before
    fun start() {
        FirebaseAuth.reset()
        System.setProperty("app.buildType", "debug")
    }

    @After
    fun stop() {
        System.clearProperty("app.buildType")
        FirebaseAuth.reset()
    }

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    @Test
    fun aResetLinkWithAnUnknownCodeShowsItExpired() {
        val link = Uri.parse("https://dev-verify.sandbox.moneyapp.example/auth?mode=resetPassword&oobCode=unknown")
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val until = System.currentTimeMillis() + 10_000
        var result: PasswordResultFragment? = null
        while (result?.view == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            result = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<PasswordResultFragment>().firstOrNull()
        }
        assertEquals(PasswordResultFragment.State.Expired, result!!.requireArguments().getSerializable("state"))
        assertEquals(R.id.fragment_password_result, NavHostFragment.findNavController(result).currentDestination?.id)
    }
}
