/*
 * Tests StatusAndNavigationBarStyler as a screen component on a Robolectric activity. A resume
 * applies its light status and dark navigation modifiers to the decor view's flags and sets the
 * navigation bar colour it was given; a pause sets the flags back. The test pauses, puts in flags
 * as if the screen had set them, resumes, then pauses again to see what each step changes.
 */
package app.ui.screen

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding2.AbstractFrameBinding
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.state.BaseState
import app.state2.BaseViewModel
import au.com.valbetec.R
import au.com.valbetec.view.components.WindowModifierComponent.NavigationBarModifier
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusAndNavigationBarStylerTest {

    class EmptyState : BaseState

    class EmptyViewModel : BaseViewModel<EmptyState>(EmptyState())

    class StyledScreen : BaseScreenFragment<AbstractFrameBinding, EmptyViewModel, EmptyState>() {
        override val layoutId = R.layout.form_landing_page
        /**
         * A light status bar and a dark navigation bar, the two modifiers the assertions follow.
         */
        val styler = StatusAndNavigationBarStyler(StatusBarModifier.LIGHT, NavigationBarModifier.DARK)
        /**
         * Typed as DeferredBinder so the list holds the styler under the components' element type.
         */
        override val components = listOf<DeferredBinder>(styler)
        override val viewModel = EmptyViewModel()
    }

    @Test
    fun resumedScreenCarriesItsModifiersAndThePauseGivesTheThemeBack() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = StyledScreen()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val decor = controller.get().window.decorView
        // This colour is the one expected on the window after the resume, in place of the dark
        // modifier's own.
        screen.styler.setNavigationBarColor(Color.RED, true)

        controller.pause()
        // Start from LAYOUT_STABLE or LIGHT_NAVIGATION_BAR; the resume should give LAYOUT_STABLE
        // or LIGHT_STATUS_BAR.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        controller.resume()

        // The light status flag is ORed in, the dark navigation bar clears only its own flag, and
        // the remembered colour wins over the modifier's.
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or light, decor.systemUiVisibility)
        assertEquals(Color.RED, controller.get().window.navigationBarColor)

        // The second pause is where the theme's flags come back.
        controller.pause()

        // The theme's flags are assigned outright, so the screen's own flag is gone.
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}
