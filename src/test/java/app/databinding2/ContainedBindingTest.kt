/*
 * Checks FrameTextBinding over two component_bullet layouts, one inflated inside the other's
 * frame. The outer binding shows text set on it, and it still does so after the inner binding is
 * joined to it with setContainedBinding.
 */
package app.databinding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainedBindingTest {

    /**
     * Wrapping the application in AppTheme gives the inflated layouts the app's theme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** An outer bullet with another bullet's layout inside its frame. */
    private fun nested(): Pair<FrameTextBinding, FrameTextBinding> {
        val outerRoot = inflater.inflate(R.layout.component_bullet, null, false)
        val outer = FrameTextBinding(outerRoot)
        // With the frame as parent and attach false, the inner root gets the frame's layout params
        // without being added. The next line adds it.
        val innerRoot = inflater.inflate(R.layout.component_bullet, outerRoot as FrameLayout, false)
        outerRoot.addView(innerRoot)
        return outer to FrameTextBinding(innerRoot)
    }

    @Test
    fun bulletShowsItsText() {
        val (outer, _) = nested()
        outer.setText("Open your banking app.")
        // executePendingBindings applies the text now rather than on the next frame.
        outer.executePendingBindings()
        assertEquals("Open your banking app.", outer.titleText.text.toString())
    }

    @Test
    fun joinedFromTheIncludedSideTheOuterBindingStillRunsItsOwnBindings() {
        val (outer, inner) = nested()
        inner.setContainedBinding(outer)
        outer.setText("outer")
        outer.executePendingBindings()
        assertEquals("outer", outer.titleText.text.toString())
    }
}
