/*
 * Base for adapter items that show a shimmer placeholder. bind gets the layout from
 * getShimmerLayout, then starts or cancels the animator on its V to match isLoading, flipping b0
 * on each change.
 */
package au.com.valbetec.home.insights.adapteritems

import app.adapter.BudgetItem
import app.adapter.BudgetViewHolder
import com.facebook.shimmer.ShimmerConstraintLayout
import androidx.databinding.ViewDataBinding

abstract class ShimmerLoadingItem : BudgetItem {
    // Starts or stops the shimmer animation to match the loading flag.
    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        getShimmerLayout(binding)?.let {
            val shimmerDrawable = it.V
            if (isLoading) {
                if (!it.b0) {
                    it.b0 = true
                    // The animator starts only if it exists, isn't already running and the
                    // drawable has a callback; b0 is set true either way.
                    if (shimmerDrawable.valueAnimator != null && !shimmerDrawable.valueAnimator.isStarted && shimmerDrawable.callback != null) {
                        shimmerDrawable.valueAnimator.start()
                    }
                }
            } else if (it.b0) {
                if (shimmerDrawable.valueAnimator != null && shimmerDrawable.valueAnimator.isStarted) {
                    shimmerDrawable.valueAnimator.cancel()
                }
                it.b0 = false
                it.invalidate()
            }
        }
    }

    open fun getShimmerLayout(binding: ViewDataBinding): ShimmerConstraintLayout? {
        return null
    }

    /**
     * Defaults to false, so an item that doesn't override this takes the stop branch.
     */
    open val isLoading: Boolean = false
}
