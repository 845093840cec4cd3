/*
 * Robolectric check of the PIN entry view. Taps on its key views fill the dots in layout_pin, and
 * the number of filled dots is read back from which drawable each dot was created from.
 */
package au.com.valbetec.security.custom

import android.widget.ImageView
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinLockViewTest {
    private val view = PinLockView(RuntimeEnvironment.getApplication(), null)

    /**
     * The `!!` makes a missing id fail with a null pointer at the tap, so a renamed key cannot let
     * a test pass without pressing anything.
     */
    private fun tap(id: Int) = view.findViewById<android.view.View>(id)!!.performClick()

    private fun filledDots(): Int {
        val dots = view.findViewById<LinearLayout>(R.id.layout_pin)!!
        // A dot counts as filled only when its drawable was made from round_pin_selected; every
        // other drawable counts as empty.
        return (0 until dots.childCount).count {
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.round_pin_selected
        }
    }

    @Test
    fun digitsFillAtMostFourDotsAndRemoveTakesTheLastOff() {
        // Five digits are tapped, so the fifth must be ignored to keep four dots filled, and one
        // remove must then leave three.
        listOf(R.id.text_view_key_one, R.id.text_view_key_two, R.id.text_view_key_three,
            R.id.text_view_key_four, R.id.text_view_key_five).forEach(::tap)
        assertEquals(4, filledDots())

        tap(R.id.image_view_remove)
        assertEquals(3, filledDots())
    }
}
