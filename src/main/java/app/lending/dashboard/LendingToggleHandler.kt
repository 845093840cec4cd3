package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment

class LendingToggleHandler(private val enabled: Boolean, private val fragment: LendingDashboardFragment) {
    fun handle() {
        if (enabled) fragment.trackingManagerLazy.value.setContexts(fragment.requireContext(), "Lending")
    }
}
