// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// an option row is read by a screen reader as one control; whether a screen reader is on.
package accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat

object AccessibilityHelper {
    fun setUpAccessibility(row: View) = ViewCompat.setScreenReaderFocusable(row, true)
    fun setClickableContentDescription(row: View) = setUpAccessibility(row)

    fun isScreenReaderOn(context: Context) =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled
}
