// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// an option row is read by a screen reader as one control.
package accessibility

import android.view.View
import androidx.core.view.ViewCompat

object AccessibilityHelper {
    fun setUpAccessibility(row: View) = ViewCompat.setScreenReaderFocusable(row, true)
}
