package app.util.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.transition.ViewCompatTransitions

internal object CardViewUtils {
    @JvmField
    val transitions = ViewCompatTransitions()

    /**
     * Starts at the item view's parent. Returns the nearest CardView ancestor, or the topmost
     * ViewGroup parent when there is none.
     */
    fun findCardParent(holder: RecyclerView.ViewHolder): ViewGroup {
        var view: ViewParent = holder.itemView.parent
        // Walk up until a CardView or the topmost parent is reached
        while (true) {
            val parent = view.parent
            if (view is CardView || parent !is ViewGroup)
                break
            view = parent
        }
        return view as ViewGroup
    }

    fun runWhenAnimationEnds(rootView: View, onAnimationEnd: () -> Unit) {
            // Replaces any insets animation callback already set on rootView.
            ViewCompat.setWindowInsetsAnimationCallback(rootView, InsetsAnimationListener(rootView, onAnimationEnd))
    }
}
