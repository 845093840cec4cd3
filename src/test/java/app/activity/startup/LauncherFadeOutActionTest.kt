package app.activity.startup

import au.com.valbetec.R
import au.com.valbetec.views.activities.LauncherActivity
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** When the launcher's splash has played it fades out, and then the launcher moves on (its startup event). */
@RunWith(RobolectricTestRunner::class)
class LauncherFadeOutActionTest {

    @Test
    fun theSplashFadesOutAndTheLauncherMovesOn() {
        val screen = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val launcher = screen.get()
        // the splash's animation is read on a background thread the first time, then plays and fades
        testing.idleUntil { launcher.startupEventFlow.replayCache.isNotEmpty() }

        assertEquals(0f, launcher.findViewById<LottieAnimationView>(R.id.animation)!!.alpha, 0f)
        assertEquals(listOf(Unit), launcher.startupEventFlow.replayCache)
        screen.pause().stop().destroy()
    }
}
