package au.com.valbetec.home.lending.eligibility.overview

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.cashout2.BackgroundColorCollector
import app.cashout2.LendingOverviewCollector
import app.cashout2.PageColorCollector
import app.cashout2.SplashPagesCollector
import app.databinding2.OnboardingPagerBaseBinding
import app.flow2.BaseScreenFragment
import app.flow2.activityViewModel
import app.flow3.DeferredBinder
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.LendingDashboardState
import app.ui.screen.StatusAndNavigationBarStyler
import au.com.valbetec.R
import au.com.valbetec.home.HomeViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The cash-out splash (the dashboard opens it for a user not through eligibility): the products'
 * pages in a pager once the overview shows the user is not verified, declined or being verified;
 * those go on to the dashboard or the KYC verifying screen. Written from its callers
 * (LendingOverviewCollector, SplashPagesCollector, the pager adapter); it shares the dashboard's view model.
 */
class CashOutSplashContainerFragment :
    BaseScreenFragment<OnboardingPagerBaseBinding, CashOutViewModel, LendingDashboardState>() {

    override val layoutId = R.layout.fragment_cash_out_splash_container
    override val components: List<DeferredBinder> = listOf(StatusAndNavigationBarStyler())
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_home)
    val viewModelHolder: HomeViewModel by activityViewModel()

    /** The colour blended between the shown page's and the next one's as the pager scrolls. */
    var pageColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Released by LendingOverviewCollector once the overview is in.
        postponeEnterTransition()
    }

    override fun onBindingCreated(binding: OnboardingPagerBaseBinding) {
        launchCollect(SplashPagesCollector(binding, this)::collect,
            viewModel.stateFlow().map { it.eligibilityScreenContents }.distinctUntilChanged())
        launchCollect(LendingOverviewCollector(binding, this)::collect,
            viewModel.stateFlow().map { it.lendingOverview }.distinctUntilChanged())
        // The pager's scroll (page and offset, PagerPageCollector's flow, held here) blends the pages' colours,
        // which tint the splash and home's bars.
        val pageScrolls = callbackFlow {
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    trySend(position to positionOffset)
                }
            }
            binding.viewPager.registerOnPageChangeCallback(callback)
            awaitClose { binding.viewPager.unregisterOnPageChangeCallback(callback) }
        }
        launchCollect(PageColorCollector(this)::collect, pageScrolls)
        launchCollect(BackgroundColorCollector(binding, this)::collect,
            viewModel.stateFlow().map { it.currentCashOutScreenColor }.distinctUntilChanged())
    }

    override fun onResume() {
        super.onResume()
        // Back from the eligibility forms the overview is read again, as the dashboard does.
        viewModel.refresh(false)
    }
}
