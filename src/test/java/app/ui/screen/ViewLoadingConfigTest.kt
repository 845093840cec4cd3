/*
 * Tests ViewLoadingConfig as a screen component. LoadState reports its loading flag through
 * Indeterminate, and the component's mapping picks R.id.image for Phase.LOADING and NO_ID
 * otherwise. While loading, the image shows and the window carries FLAG_NOT_TOUCHABLE; when
 * loading ends, the image is gone and touches are allowed again.
 */
package app.ui.screen

import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.databinding2.SecurityInfoBinding
import app.flow2.BaseScreenFragment
import app.state.ActiveState
import app.state.Indeterminate
import app.state.Phase
import app.state2.BaseViewModel
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewLoadingConfigTest {

    /**
     * The test relies on loading = true reading as Phase.LOADING here.
     */
    data class LoadState(val loading: Boolean = false) : ActiveState {
        override fun getSession() = Indeterminate(loading)
    }

    class LoadViewModel : BaseViewModel<LoadState>(LoadState())

    /** A screen whose image shows while it loads and whose close button is affected by the load. */
    class LoadScreen : BaseScreenFragment<SecurityInfoBinding, LoadViewModel, LoadState>() {
        override val layoutId = R.layout.dialog_bank_linking_error
        override val viewModel = LoadViewModel()
        /**
         * button_close is listed as affected, but only the image and the window flags are checked.
         */
        override val components = listOf(
            ViewLoadingConfig({ if (it == Phase.LOADING) R.id.image else View.NO_ID }, affectedViewId = listOf(R.id.button_close))
        )
    }

    @Test
    fun whileTheStateLoadsItsViewShowsAndTheWindowRefusesTouches() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = LoadScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val image = screen.requireView().findViewById<View>(R.id.image)!!
        // Touchable when the FLAG_NOT_TOUCHABLE bit is clear; the infix and binds before ==.
        fun touchable() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

        // The new state reaches the component only once the main looper is idled.
        screen.viewModel.setState { copy(loading = true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE to false, image.visibility to touchable())

        screen.viewModel.setState { copy(loading = false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE to true, image.visibility to touchable())
    }
}
