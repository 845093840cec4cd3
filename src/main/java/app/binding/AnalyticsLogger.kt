package app.binding

import android.view.View
import android.view.ViewGroup
import app.ui.widgets.BottomNavPaddingListener
import au.com.valbetec.R

/**
 * The layout adapters the binding classes run on their first pass, under the name they import (their values are fixed in the
 * layouts, so only the view is passed):
 * - bindFlag marks a view for the ConsumeInsetsListener its parent gets: whether it takes the
 *   window insets in (its margins stay) or is moved off them (the insets are added to its margins),
 *   with its margins as laid out kept as the originals;
 * - applyBottomNavPadding gives a list or scroll view room for the bottom navigation below it,
 *   through a BottomNavPaddingListener, once it is laid out.
 */
object AnalyticsLogger {

    @JvmStatic
    fun bindFlag(view: View, consume: Boolean) {
        view.setTag(R.id.id_view_config_consume_inset_left, consume)
        view.setTag(R.id.id_view_config_consume_inset_top, consume)
        view.setTag(R.id.id_view_config_consume_inset_right, consume)
        view.setTag(R.id.id_view_config_consume_inset_bottom, consume)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        view.setTag(R.id.id_view_config_original_margin_left, params.leftMargin)
        view.setTag(R.id.id_view_config_original_margin_top, params.topMargin)
        view.setTag(R.id.id_view_config_original_margin_right, params.rightMargin)
        view.setTag(R.id.id_view_config_original_margin_bottom, params.bottomMargin)
    }

    @JvmStatic
    fun applyBottomNavPadding(view: ViewGroup) {
        view.addOnLayoutChangeListener(BottomNavPaddingListener(view))
    }
}
