package au.com.valbetec.home.invitefriends

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Invite mates: the share screen hands the app's share link, from the remote configuration, to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareBPFragmentTest {

    private val taps = mutableListOf<TrackingPayload>()

    private val tracking = module {
        single<TrackingSink> {
            object : TrackingSink {
                override fun trackEvent(event: TrackingElement.Event) {}
                override fun trackScreen(screen: TrackingElement.Screen) {}
                override fun trackIdentification(identification: TrackingElement.Identification) {}
                override fun trackElement(payload: TrackingPayload) { taps += payload }
                override fun reset() {}
            }
        }
    }

    @Before
    fun start() {
        FirebaseRemoteConfig.reset()
        loadKoinModules(tracking)
    }

    @After
    fun stop() {
        unloadKoinModules(tracking)
        FirebaseRemoteConfig.reset()
    }

    @Test
    fun eitherShareButtonOpensTheShareSheetWithTheAppLink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ShareBPFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        for (button in listOf(screen.binding.shareButton, screen.binding.icon)) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("text/plain", share.type)
            assertEquals("https://app.company.example/share", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        assertEquals(2, taps.size)
    }
}
