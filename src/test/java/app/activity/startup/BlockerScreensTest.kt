/*
 * Runs the two blocker activities under Robolectric and reads each page through the data binding
 * of the content view's first child. The maintenance test drives the minute check against faked
 * remote config values, and the method under @After resets them so one test's flag does not carry
 * into the next.
 */
package app.activity.startup

import testing.assertInTurn
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.databinding.DataBindingUtil
import app.databinding2.CashOutActionsBinding
import au.com.valbetec.R
import android.content.Intent
import au.com.valbetec.views.activities.ForceBlockerActivity
import au.com.valbetec.views.activities.ForceUpdateActivity
import au.com.valbetec.views.activities.LauncherActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The blockers: the maintenance blocker's minute check keeps it while the remote flag
 * is on and restarts the app when it is off; force update's page (stacked) and its button, which opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class BlockerScreensTest {

    @After
    fun forget() = FirebaseRemoteConfig.reset()

    /** One minute's check (the remote config answers on the main thread). */
    @Suppress("OPT_IN_USAGE")
    private fun check(blocker: ForceBlockerActivity) {
        // The check runs on an IO thread so that this thread stays free to drive the main looper,
        // where the remote config delivers its answer.
        val run = GlobalScope.async(Dispatchers.IO) { ForceBlockerCheckCoroutine(blocker).invoke(Unit) }
        // Polls every 10 ms and idles the main looper on each turn so queued main-thread work,
        // such as the config's answer, can run; without the idle the loop would never end.
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted rethrows any exception the check threw, so a failing check fails the test
        // instead of passing unnoticed.
        run.getCompleted()
    }

    @Test
    fun theBlockerStaysUnderMaintenanceAndRestartsFromTheLauncherWhenItEnds() {
        // With maintenance on from the start, the first check below must leave the blocker open.
        FirebaseRemoteConfig.setRemoteValue("IsUnderMaintenance", "true")
        val blocker = Robolectric.buildActivity(ForceBlockerActivity::class.java).setup().get()
        // The !! fails the test at once if the content view's first child has no binding.
        val page = DataBindingUtil.getBinding<CashOutActionsBinding>(blocker.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(blocker.getString(R.string.title_change_maintenance), page.titleText.text.toString())
        // the support address in the message is a link that takes taps
        assertTrue(page.subtitleText.movementMethod is LinkMovementMethod)
        (page.subtitleText.text as Spanned).getSpans(0, page.subtitleText.length(), URLSpan::class.java).single().onClick(page.subtitleText)
        // Tapping the message's single URLSpan must start an activity whose data is the support
        // address as a mailto link.
        assertEquals("mailto:support@company.example", shadowOf(blocker).nextStartedActivity.dataString)

        check(blocker)
        assertFalse(blocker.isFinishing)

        // Turning the flag off makes the next check finish the blocker and start the launcher.
        FirebaseRemoteConfig.setRemoteValue("IsUnderMaintenance", "false")
        check(blocker)
        assertTrue(blocker.isFinishing)
        // nextStartedActivity takes intents off a queue, and the mailto intent was already taken
        // above, so this reads the launcher start.
        assertEquals(LauncherActivity::class.java.name, shadowOf(blocker).nextStartedActivity?.component?.className)
    }

    @Test
    fun forceUpdateOpensTheStoreOnItsButton() {
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        val page = DataBindingUtil.getBinding<CashOutActionsBinding>(screen.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(screen.getString(R.string.button_update_now), page.buttonConnect.text.toString())
        // picture, title, description and button stand one under another, none over the other
        shadowOf(Looper.getMainLooper()).idle()
        assertInTurn(page.spaceImage, page.titleText, page.subtitleText, page.buttonConnect)
        // A zero height would let the description pass the order check while showing nothing.
        assertTrue(page.subtitleText.height > 0)

        page.buttonConnect.performClick()
        // The button must start a VIEW intent at the store link, the same intent updateApp builds.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(screen.getString(R.string.link_playstore), store.dataString)
    }
}
