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

/** Invite mates: the profile's row opens the share screen, which hands the app's share link, from the remote configuration, to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareBPFragmentTest : HomeOnStandIn() {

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
        // the picture, its two lines and the button one under another (the lines lay off the screen, below the picture)
        testing.assertInTurn(*listOf(R.id.animation, R.id.tv_share_love, R.id.tv_bp_share_msg, R.id.button_share_link)
            .map { screen.requireView().requireViewById<android.view.View>(it) }.toTypedArray())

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
}
