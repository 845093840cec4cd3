package au.com.valbetec.security

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.security.temp.HomeActivityDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The passcode screens as PinLockActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class PinLockScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Taps the keypad's digit keys (a digit key's text is its digit), as a user would. */
    private fun Activity.type(code: String) {
        val keys = mutableListOf<TextView>()
        fun collect(v: View) {
            if (v is TextView && v.text.length == 1 && v.text[0].isDigit()) keys += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(window.decorView)
        code.forEach { digit -> keys.first { it.text[0] == digit }.performClick(); idle() }
    }

    private fun Activity.title() = requireViewById<TextView>(R.id.text_view_title).text.toString()

    @Test
    fun aNewPasscodeIsAskedForAgainToConfirm() {
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        idle()
        assertEquals(activity.getString(R.string.passcode_set_title), activity.title())

        activity.type("2468")
        assertEquals(activity.getString(R.string.passcode_confirm_title), activity.title())
    }
}
