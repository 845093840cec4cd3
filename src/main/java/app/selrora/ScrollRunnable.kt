package app.selrora

import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment

/**
 * Scrolls the summary's list to its last item, posted once the rows are laid out (written from its
 * callers; kind 3 is the tax refund advance summary's).
 */
class ScrollRunnable(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: CashOutSummaryTRAFragment,
    private val view: RecyclerView,
) : Runnable {
    override fun run() = fragment.scrollToLastItem(view)
}
