/*
 * Checks the activityViewModel and fragmentViewModel delegates and CompatHelpers.provideViewModel.
 * Two fragments in one activity get the same activity-scoped view model but separate
 * fragment-scoped ones, and all start from TabState's default. A parent-fragment lookup fails
 * until the fragment holds a view model for the key, and then returns that instance.
 */
package app.flow2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.state.BaseState
import app.state2.BaseViewModel
import app.support.CompatHelpers
import app.viewmodel.ViewModelContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelDelegatesTest {

    /**
     * A delegate-made view model starts from these defaults, which the tests check by comparing
     * with TabState().
     */
    data class TabState(val tab: Int = 2) : BaseState

    class TabViewModel(initialState: TabState) : BaseViewModel<TabState>(initialState)

    class Tab : Fragment() {
        val shared: TabViewModel by activityViewModel()
        val own: TabViewModel by fragmentViewModel()
    }

    @Test
    fun activityViewModelIsSharedAndStartsFromTheDefaultState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = Tab()
        val second = Tab()
        // Both fragments are added in one commitNow, so both are attached when the delegates are
        // read.
        activity.supportFragmentManager.beginTransaction().add(first, "a").add(second, "b").commitNow()

        assertSame(first.shared, second.shared)
        assertNotSame(first.own, second.own)
        assertEquals(TabState(), first.shared.currentState)
    }

    @Test
    fun aParentLookupFindsOnlyAViewModelTheFragmentHolds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = Tab()
        activity.supportFragmentManager.beginTransaction().add(parent, "p").commitNow()
        // Looks up the key "tab" on parent; with isParentFragment true, a missing view model is an
        // error, and with false, one is made.
        fun lookUp(isParentFragment: Boolean) = CompatHelpers.provideViewModel(
            TabViewModel::class.java, TabState::class.java, ViewModelContext(activity, null, parent),
            "tab", isParentFragment
        )

        // With nothing held yet, the parent lookup fails with ViewModelDoesNotExistException,
        // matched here by simple name.
        assertTrue(runCatching { lookUp(true) }.exceptionOrNull()?.javaClass?.simpleName == "ViewModelDoesNotExistException")
        val made = lookUp(false)
        assertEquals(TabState(), made.currentState)
        // Once the non-parent lookup has made the view model, the parent lookup returns that same
        // instance.
        assertSame(made, lookUp(true))
    }
}
