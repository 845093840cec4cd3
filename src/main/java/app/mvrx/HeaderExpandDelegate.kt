package app.mvrx

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import au.com.valbetec.R

/**
 * A matrix row's header offers a screen reader the row's next step, collapse or expand, from the
 * state each bind stores under accessibility_state_expanded; either is a tap on the header.
 */
class HeaderExpandDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val expanded = host.getTag(R.id.accessibility_state_expanded) == true
        info.addAction(if (expanded) AccessibilityActionCompat.ACTION_COLLAPSE else AccessibilityActionCompat.ACTION_EXPAND)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean =
        if (action == AccessibilityNodeInfoCompat.ACTION_EXPAND || action == AccessibilityNodeInfoCompat.ACTION_COLLAPSE) host.performClick()
        else super.performAccessibilityAction(host, action, args)
}
