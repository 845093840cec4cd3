package app.activity.startup

import android.os.Looper
import au.com.valbetec.R
import au.com.valbetec.views.activities.LauncherActivity
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When the launcher's splash has played it fades out, and then the launcher moves on (its startup event). */
@RunWith(RobolectricTestRunner::class)
class LauncherFadeOutActionTest {

    @Test
    fun theSplashFadesOutAndTheLauncherMovesOn() {
        val screen = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val launcher = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0f, launcher.findViewById<LottieAnimationView>(R.id.animation)!!.alpha, 0f)
        assertEquals(listOf(Unit), launcher.startupEventFlow.replayCache)
        screen.pause().stop().destroy()
    }
}
