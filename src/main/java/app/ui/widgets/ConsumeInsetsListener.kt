/*
 * Window insets are applied as margins on the direct children of a ViewGroup, and then reported as
 * consumed. A child takes part only if it carries at least one Boolean consume tag. Its base
 * margins come from Int tags for the original margins, so each pass works them out again from
 * those bases and margins don't pile up.
 */
package app.ui.widgets

import android.view.View
import android.view.ViewGroup
import au.com.valbetec.R
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData

class ConsumeInsetsListener : InsetsListener {

    @JvmField
    val consumeInsets = true


    override fun onApplyWindowInsets(targetView: View, insets: WindowInsetsData): WindowInsetsData {
        val rootView = targetView
        // A target that is not a ViewGroup gets the insets back unchanged, because consumeInsets
        // is always true.
        if (consumeInsets && rootView is ViewGroup) {

            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val childView = rootView.getChildAt(i)

                val should_consume_left = childView.getTag(R.id.id_view_config_consume_inset_left) as? Boolean

                val should_consume_top = childView.getTag(R.id.id_view_config_consume_inset_top) as? Boolean

                val should_consume_right = childView.getTag(R.id.id_view_config_consume_inset_right) as? Boolean

                val should_consume_bottom = childView.getTag(R.id.id_view_config_consume_inset_bottom) as? Boolean

                // A tag that is missing or not a Boolean reads as null, and children where all
                // four tags are null keep their layout params as they are.
                if (should_consume_left != null || should_consume_right != null || should_consume_top != null || should_consume_bottom != null) {
                    // A missing original-margin tag counts as 0, so that side's margin ends up as
                    // the inset alone, or zero.
                    val originalMarginStart = childView.getTag(R.id.id_view_config_original_margin_left) as? Int ?: 0
                    val originalMarginTop = childView.getTag(R.id.id_view_config_original_margin_top) as? Int ?: 0
                    val originalMarginEnd = childView.getTag(R.id.id_view_config_original_margin_right) as? Int ?: 0
                    val originalMarginBottom = childView.getTag(R.id.id_view_config_original_margin_bottom) as? Int ?: 0

                    val params: ViewGroup.LayoutParams = childView.layoutParams as ViewGroup.LayoutParams
                    // Only params that support margins are changed. On each side, a true tag keeps
                    // the original margin, while false or no tag adds the system window inset: an
                    // original top of 16 with a 24-pixel inset gives 40.
                    if (params is ViewGroup.MarginLayoutParams) {
                        // Calculate new margin values
                        val newMarginStart = if (should_consume_left == true) {
                            originalMarginStart

                        } else {
                            originalMarginStart + insets.systemWindowInsetLeft

                        }

                        val newMarginTop = if (should_consume_top == true) {
                            originalMarginTop
                        } else {
                            originalMarginTop + insets.systemWindowInsetTop

                        }

                        val newMarginEnd = if (should_consume_right == true) {
                            originalMarginEnd

                        } else {
                            originalMarginEnd + insets.systemWindowInsetRight

                        }

                        val newMarginBottom = if (should_consume_bottom == true) {
                            originalMarginBottom

                        } else {
                            originalMarginBottom + insets.systemWindowInsetBottom

                        }

                        params.setMargins(newMarginStart, newMarginTop, newMarginEnd, newMarginBottom)
                    }

                    // Setting the params again asks for a new layout, so the new margins take
                    // effect.
                    childView.layoutParams = params

                }

            }
            // The insets are reported as fully used, even when no child had a consume tag.
            return WindowInsetsData.CONSUMED
        }
        return insets
    }
}
