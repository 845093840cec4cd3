/*
 * Animates a currency label counting from startValue to endValue on one dashboard item. Each frame
 * writes the intermediate amount, formatted by Currency, into a button-row label when mode is 0
 * and into a card title otherwise. Once the computed value reaches endValue, it refreshes the
 * whole adapter instead.
 */
package app.lending.dashboard

import android.animation.ValueAnimator
import adapters.DashboardAdapter
import app.databinding2.ButtonRowBinding
import app.databinding2.CardBaseBinding3
import au.com.valbetec.data.model.Currency
import androidx.databinding.ViewDataBinding

class CountAnimatorListener(
    private val endValue: Int,
    private val startValue: Int,
    private val adapter: DashboardAdapter,
    private val itemBinding: ViewDataBinding,
    private val mode: Int // The binding type (0 for ButtonRowBinding, any other value for CardBaseBinding)
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The value is interpolated from the animator's fraction and truncated by toInt.
                // For example, start 100, end 300 and fraction 0.5 give 100 + 100 = 200, and start
                // 300, end 100 and fraction 0.5 give 300 - 100 = 200.
                val newValue = startValue + (animation.animatedFraction * (endValue - startValue)).toInt()
                // A fraction of 1.0 always yields endValue, which triggers the full refresh. If
                // start equals end, every frame refreshes the adapter.
                if (newValue == endValue) {
                    adapter.notifyDataSetChanged()
                } else {
                    (itemBinding as ButtonRowBinding).labelText.text =
                        Currency(newValue).format()
                }
            }
            else -> {
                val newValue = startValue + (animation.animatedFraction * (endValue - startValue)).toInt()
                if (newValue == endValue) {
                    adapter.notifyDataSetChanged()
                } else {
                    (itemBinding as CardBaseBinding3).titleText.text =
                        Currency(newValue).format()
                }
            }
        }
    }

}
