package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import cashout.CashOutRequestedEvent

class CashOutSuccessCollector(private val fragment: LendingDashboardFragment) {
    suspend fun collect(value: CashOutRequestedEvent) {
        fragment.cashOutSuccessFlow.emit(value)
    }
}
