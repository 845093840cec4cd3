/*
 * Tests DefaultDialogScreen as a component of a BaseScreenFragment. The view model's request
 * throws, and the component answers with an alert: a ContainerDialogFragment tagged "alert" in the
 * screen's child fragments, holding an AlertDialogFragment whose BannerBinding shows the generic
 * error title and default button. Clicking that button hands its input type to the callback given
 * to the component and removes the host. A separate test checks that the Dialog.Alert builder
 * keeps each call to action in its own slot.
 */
package app.ui.screen

import testing.assertInTurn
import android.os.Looper
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding2.AbstractFrameBinding
import app.databinding3.BannerBinding
import app.dialog2.AlertDialogFragment
import app.dialog2.ContainerDialogFragment
import app.flow2.BaseScreenFragment
import app.state.ErrorState
import app.state2.BaseViewModel
import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultDialogScreenTest {

    /**
     * The state's error is whatever errorInstruction holds; the default wraps null.
     */
    data class RequestState(
        val loading: Boolean = false,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    ) : ErrorState {
        override fun getError() = errorInstruction
    }

    /** Its request shows loading in the state, as the screens' view models do. */
    class RequestViewModel : BaseViewModel<RequestState>(RequestState()) {
        /**
         * Loading is set around a request that always throws "server down"; the test expects that
         * failure to end in the generic error alert.
         */
        fun load() = scope.launch {
            setState { copy(loading = true) }
            runRequest { error("server down") }
            setState { copy(loading = false) }
        }
    }

    /** A screen as the app's screens are written, with the default error dialog among its components. */
    class RequestScreen : BaseScreenFragment<AbstractFrameBinding, RequestViewModel, RequestState>() {
        /**
         * Each input type the component's callback receives, in the order received.
         */
        val answers = mutableListOf<Dialog.Alert.InputType>()
        override val layoutId = R.layout.form_landing_page
        override val components = listOf(DefaultDialogScreen { _, input -> answers += input })
        override val viewModel = RequestViewModel()
    }

    @Test
    fun anAlertNamesEachCtaByItsKindNotItsPlace() {
        // The tertiary action is set before the primary and the secondary is never set, so it
        // stays null: slots follow the setter used, not the order of calls.
        val alert = Dialog.Alert.builder { it.setTertiaryCta("Close"); it.setPrimaryCta("Retry") }.build()
        assertEquals(listOf("Retry", null, "Close"), listOf(alert.primaryCta, alert.secondaryCta, alert.tertiaryCta).map { it?.toString() })
    }

    @Test
    fun failedRequestShowsAnErrorAlertAndItsAnswerReachesTheScreen() {
        val screen = RequestScreen()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.viewModel.load()
        // the request runs on the IO dispatcher: wait for its alert
        val until = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 s; if the alert never appears, the loop ends and the cast
        // below fails.
        while (screen.childFragmentManager.findFragmentByTag("alert") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle, so work posted after the host was found has run before it is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // The alert sits two levels down: the host in the screen's child fragments, the
        // AlertDialogFragment in the host's own child fragments.
        val host = screen.childFragmentManager.findFragmentByTag("alert") as ContainerDialogFragment<*>
        val alert = host.childFragmentManager.findFragmentByTag("bp_fragment_dialog") as AlertDialogFragment
        // Reads the binding that data binding attached to the alert's root view.
        val binding = DataBindingUtil.getBinding<BannerBinding>(alert.requireView())!!
        assertEquals(activity.getString(R.string.error_generic_title), binding.title.text.toString())
        val close = binding.buttonContainer.findViewById<Button>(R.id.button)!!
        assertEquals(activity.getString(R.string.error_cta_default), close.text.toString())
        // its title, message and button stand one under another, none over the other
        val parts = listOf(binding.title, binding.message, close)
        parts.forEach { assertTrue(it.isShown) }
        assertInTurn(*parts.toTypedArray())
        // and span the alert (its container wrapped content that is 0 wide until it is given a width)
        parts.forEach { assertTrue(it.width > 0) }

        // The default alert's one button is recorded as TERTIARY, and clicking it takes the host
        // away.
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Dialog.Alert.InputType.TERTIARY), screen.answers)
        assertNull(screen.childFragmentManager.findFragmentByTag("alert"))
    }
}
