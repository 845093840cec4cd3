package au.com.valbetec.home.invitefriends

import android.content.Intent
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.recordTracking
import testing.pointSurveysAt
import app.analytics.tracking.SurveyTracker
import app.bank.linking.TrackingSink
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.SurveyActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Invite mates: the profile's row opens the share screen, which hands the app's share link, from the remote configuration, to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareBPFragmentTest : HomeOnStandIn() {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun eitherShareButtonOpensTheShareSheetWithTheAppLink() {
        val profile = openTab(R.id.navigation_user) as UserProfileFragment
        val taps = recordTracking()
        profile.row(profile.getString(R.string.label_invite_mates)).performClick()
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment is ShareBPFragment }
        val screen = homeHost().childFragmentManager.primaryNavigationFragment as ShareBPFragment
        taps.clear()

        for (button in listOf(screen.binding.shareButton, screen.binding.icon)) {
            button.performClick()
            idle()
            val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("text/plain", share.type)
            assertEquals("https://app.company.example/share", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        assertEquals(2, taps.size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSurveyServedForTheShareScreenOpensThereOnceAndItsAnswerGoesBack() {
        pointSurveysAt(server)
        // Only the seed's survey for this screen (its other waits on the profile tab, shown first).
        server.surveys.workspaces.single().surveys.removeIf { it.get("id").asLong != 101L }
        // The app's survey tracker is the tracking sink (its other trackers stay silent).
        loadKoinModules(module { single<TrackingSink> { SurveyTracker(app) } })
        val profile = openTab(R.id.navigation_user) as UserProfileFragment
        val surveyStarted = { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SurveyActivity::class.java.name } }
        var started: Intent? = null
        profile.row(profile.getString(R.string.label_invite_mates)).performClick()
        idleUntil { started = surveyStarted(); started != null }
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, started).setup().get()
        idle()
        assertEquals("How likely are you to recommend us to a friend?", survey.findViewById<TextView>(R.id.survey_point_title)!!.text)
        val scores = survey.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler)!!
        (0 until scores.childCount).map { scores.getChildAt(it) as TextView }.first { it.text == "9" }.performClick()
        idleUntil { server.surveys.answersTo(101).isNotEmpty() }
        assertEquals(9, server.surveys.answersTo(101).single().getAsJsonArray("answers").single().asJsonObject.get("answerId").asInt)
        survey.finish()

        // A survey that does not recur is not shown again on its screen (opened again as the row opens it).
        homeHost().navController.popBackStack()
        homeHost().navController.navigate(R.id.fragment_home_to_fragment_share_app)
        idle()
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment is ShareBPFragment)
        assertNull(surveyStarted())
    }
}
