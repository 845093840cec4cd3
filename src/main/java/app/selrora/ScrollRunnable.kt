package app.selrora

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment

/**
 * Scrolls the summary's list to its last item, posted once the rows are laid out (written from its
 * callers; kind 1 is the pay advance summary's, kind 3 the tax refund advance summary's).
 */
class ScrollRunnable(
    private val kind: Int,
    private val fragment: Fragment,
    private val view: RecyclerView,
) : Runnable {
    override fun run() = when (kind) {
        1 -> CashOutSummaryFragment.scrollToBottom(fragment as CashOutSummaryFragment, view)
        else -> (fragment as CashOutSummaryTRAFragment).scrollToLastItem(view)
    }
}
