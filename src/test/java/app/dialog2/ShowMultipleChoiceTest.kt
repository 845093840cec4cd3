/*
 * Checks showMultipleChoice for Dialog.MultipleChoice. The fragment tagged "multiple_choice" holds
 * a child tagged "bp_fragment_dialog", and the dialog's binding is read from that child's view.
 * With search on, typed text keeps only the choices with a word starting with it, a search with no
 * match shows EmptySearchItem, and clearing the text shows every choice again. A tapped row is
 * emitted as the answer, and Close ends the flow shortly after the dialog goes. With null where
 * "Search" is passed, the field stays hidden, and a 60-choice list sits between the title and
 * Close.
 */
package app.dialog2

import testing.assertInTurn
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import adapters.DashboardAdapter
import app.binding.LayoutMultipleChoiceDialogBinding
import app.flow2.ActionItem
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShowMultipleChoiceTest {

    /**
     * An ActionItem with only a label; writeToParcel writes nothing.
     */
    private class Choice(override val label: CharSequence) : ActionItem {
        override val identifier = label.toString()
        override val iconResId: Int? = null
        override val description: CharSequence? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the labels the adapter holds, which is what the filter left, without needing laid-out
     * rows.
     */
    private fun shown(list: RecyclerView) = (list.adapter as DashboardAdapter).items.map { (it as MultipleChoiceItem).choice.label.toString() }

    @Test
    fun theSearchKeepsChoicesWithAWordStartingWithItAndATapIsTheAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val choices = listOf(Choice("Construction"), Choice("Retail trade"), Choice("Mining"))
        val dialog = Dialog.MultipleChoice(null, FragmentContainerType.DIALOG, R.layout.layout_multiple_choice_item, "Industry", null, "Search", true, choices)
        val answers = mutableListOf<ActionItem>()
        val scope = CoroutineScope(Dispatchers.Main)
        val job = scope.launch { dialog.showMultipleChoice(activity.supportFragmentManager).toList(answers) }
        idle()

        val host = activity.supportFragmentManager.findFragmentByTag("multiple_choice")!!
        val binding = DataBindingUtil.getBinding<LayoutMultipleChoiceDialogBinding>(host.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView())!!
        binding.textInputSearch.setText("tra")
        idle()
        // Only "trade" in "Retail trade" begins with "tra", so one choice is left.
        assertEquals(listOf("Retail trade"), shown(binding.list))
        binding.textInputSearch.setText("zz")
        idle()
        // With no match the list still holds one row, the EmptySearchItem, rather than none.
        assertEquals(listOf(EmptySearchItem.label.toString()), shown(binding.list))
        binding.textInputSearch.setText("")
        idle()
        // An empty search gives back every choice in its first order.
        assertEquals(listOf("Construction", "Retail trade", "Mining"), shown(binding.list))

        // Without a measure and layout pass the RecyclerView has no rows to click. This pass gives
        // it 1080 pixels wide and at most 2000 tall.
        binding.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        binding.list.layout(0, 0, 1080, 2000)
        // With the full list laid out from the top, child 1 is the second row, "Retail trade".
        binding.list.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(choices[1]), answers)

        // closing ends the answers a moment after the dialog goes
        binding.buttonClose.performClick()
        // idleFor moves the looper clock on 200 ms so that delayed posts run, which a plain idle
        // would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(job.isCompleted)
        // Close adds no answer, so only the tapped choice is there.
        assertEquals(listOf(choices[1]), answers)
        assertNull(activity.supportFragmentManager.findFragmentByTag("multiple_choice"))
        scope.cancel()
    }

    @Test
    fun theDialogStandsItsPartsOneUnderAnotherAndShowsNoFieldWithoutSearch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        // Null in the place where the other test passes "Search" leaves the dialog with no search
        // field.
        val dialog = Dialog.MultipleChoice(null, FragmentContainerType.DIALOG, R.layout.layout_multiple_choice_item, "Country", null, null, true, (1..60).map { Choice("Country $it") })
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { dialog.showMultipleChoice(activity.supportFragmentManager).toList(mutableListOf()) }
        idle()

        val host = activity.supportFragmentManager.findFragmentByTag("multiple_choice")!!
        val binding = DataBindingUtil.getBinding<LayoutMultipleChoiceDialogBinding>(host.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView())!!
        assertFalse(binding.textInputSearch.isShown)
        assertTrue(binding.buttonClose.text.isNotBlank())
        val parts = listOf(binding.title, binding.list, binding.buttonClose)
        parts.forEach { assertTrue(it.getGlobalVisibleRect(Rect())) }
        assertInTurn(*parts.toTypedArray())
        // a list longer than the dialog scrolls above Close, which keeps its height
        assertTrue(binding.buttonClose.height > 0)
        // RecyclerView makes rows only for the space it has, so fewer than 60 children shows the
        // list was cut to fit above Close.
        assertTrue(binding.list.childCount in 1 until 60)
        // No tap ends this flow, so cancelling the scope is what stops the collection.
        scope.cancel()
    }
}
