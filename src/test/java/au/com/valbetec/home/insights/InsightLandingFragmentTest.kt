/*
 * Both tests open the insights tab through the base class's openTab, which returns the tab's shown
 * fragment. The tests then check the landing: the first its texts, the second that its secondary
 * button hands off to Flutter.
 */
package au.com.valbetec.home.insights

import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import io.flutter.embedding.android.FlutterActivity
import org.robolectric.Shadows.shadowOf
import testing.answerFlutterBridge
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The insights tab of a user with no bank linked: the landing, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InsightLandingFragmentTest : HomeOnStandIn() {

    @Test
    fun withNoBankLinkedTheInsightsTabOpensTheLandingWithTheUsersName() {
        val landing = openTab(R.id.navigation_spending) as InsightLandingFragment
        assertEquals("Hi Kim", landing.binding.bodyText.text.toString())
        // both buttons carry their words (they were blank)
        assertEquals(listOf("Let's go", "Discover"), listOf(landing.binding.secondaryButton.text.toString(), landing.binding.primaryButton.text.toString()))
        // and its heading and the discover line theirs
        listOf(R.id.text_view_header, R.id.text_discover)
            .forEach { assertTrue(landing.requireView().requireViewById<android.widget.TextView>(it).text.isNotBlank()) }
    }

    @Test
    fun letsGoHandsOffToTheFlutterBankSyncWithTheMultipleBankWorkflow() {
        val landing = openTab(R.id.navigation_spending) as InsightLandingFragment
        // Taken before the click so the list records the bridge calls the click makes.
        val bridge = answerFlutterBridge()
        landing.binding.secondaryButton.performClick()
        // Lets the queued work from the click run before anything is checked.
        idle()
        // The list is in call order: the route is set first, then the multiple-bank workflow.
        assertEquals(listOf("setRoute /bank_sync_entry", "setWorkflow {\"workflow\":\"mbs\"}"), bridge)
        // Reads the queued start request, so the click must have started a FlutterActivity.
        assertEquals(FlutterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
