/*
 * Checks showCustom with a Dialog.Custom built from the bank-linking error layout, with
 * button_close as its only terminal view. The returned flow hands the content's binding to the
 * callback and emits one Action for each tap. It completes after a tap on a terminal view, and by
 * then the fragment tagged "custom" is gone. The second test does the same inside a bottom sheet.
 * Both collect on Dispatchers.Main, which Robolectric runs on the main looper, so each idle() lets
 * taps and fragment transactions take effect.
 */
package app.dialog2

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.databinding2.SecurityInfoBinding
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.assertStacks

@RunWith(RobolectricTestRunner::class)
class ShowCustomTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCustomDialogHandsOnItsTapsAndEndsOnATerminalView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        // buildCustom fills a builder in the lambda, and build turns it into the description that
        // showCustom shows.
        val custom = Dialog.Custom.buildCustom {
            it.layoutId = R.layout.dialog_bank_linking_error
            it.terminalViewIds = listOf(R.id.button_close)
        }.build()
        var bound: ViewDataBinding? = null
        val actions = mutableListOf<Dialog.Custom.Action>()
        val scope = CoroutineScope(Dispatchers.Main)
        // toList suspends until the flow completes, so the job stays active for as long as the
        // dialog is open.
        val job = scope.launch { showCustom(custom, activity.supportFragmentManager) { bound = it }.toList(actions) }
        idle()

        // the content's binding reaches the caller, and a tap on a view that does not end the dialog is handed on
        val binding = bound as SecurityInfoBinding
        // its title, message, security note and close button stand one under another; close has its word
        binding.root.assertStacks(R.id.title, R.id.message, R.id.text_view_secure, R.id.button_close)
        assertEquals("Close", binding.root.findViewById<android.widget.TextView>(R.id.button_close)!!.text.toString())
        binding.titleText.performClick()
        idle()
        // A tap that does not end the dialog gives an Action with the view's id and null.
        assertEquals(listOf(Dialog.Custom.Action(binding.titleText.id, null)), actions)
        assertTrue(job.isActive)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("custom"))

        binding.root.findViewById<View>(R.id.button_close)!!.performClick()
        idle()
        // The terminal tap is emitted too, as the last action before the flow ends.
        assertEquals(Dialog.Custom.Action(R.id.button_close, null), actions.last())
        assertTrue(job.isCompleted)
        assertNull(activity.supportFragmentManager.findFragmentByTag("custom"))
        // The job has already finished, and cancelling the scope leaves nothing running after the
        // test.
        scope.cancel()
    }

    @Test
    fun aBottomSheetDialogShowsInTheBottomSheetUntilItsTerminalView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val custom = Dialog.Custom.buildCustom {
            it.layoutId = R.layout.dialog_bank_linking_error
            it.terminalViewIds = listOf(R.id.button_close)
            it.containerType = FragmentContainerType.BOTTOM_SHEET
        }.build()
        var bound: ViewDataBinding? = null
        val actions = mutableListOf<Dialog.Custom.Action>()
        val scope = CoroutineScope(Dispatchers.Main)
        val job = scope.launch { showCustom(custom, activity.supportFragmentManager) { bound = it }.toList(actions) }
        idle()

        // The same tag now holds a bottom sheet fragment, and its dialog must be a
        // BottomSheetDialog on show.
        val sheet = activity.supportFragmentManager.findFragmentByTag("custom") as BeforepayBottomSheet<*>
        assertTrue(sheet.dialog is BottomSheetDialog && sheet.dialog!!.isShowing)
        bound!!.root.findViewById<View>(R.id.button_close)!!.performClick()
        idle()
        assertEquals(listOf(Dialog.Custom.Action(R.id.button_close, null)), actions)
        assertTrue(job.isCompleted)
        assertNull(activity.supportFragmentManager.findFragmentByTag("custom"))
        scope.cancel()
    }
}
