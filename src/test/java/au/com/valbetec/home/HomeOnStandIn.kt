package au.com.valbetec.home

import android.os.Looper
import adapters.DashboardAdapter
import androidx.recyclerview.widget.RecyclerView
import testing.NoTracking
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.auth.session.UserPreferences
import app.bank.linking.TrackingSink
import au.com.valbetec.R
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.LendingFeedbackPage
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.views.activities.HomeActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import testing.texts
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.UserRecord
import java.time.Duration

/**
 * Screen tests on the backend stand-in: its signed-in user (FormsOnStandIn) and a silent tracking
 * sink for the screens; home opened as the PIN lock's success opens it, for its tabs.
 */
abstract class HomeOnStandIn : FormsOnStandIn() {

    private val services = module { single<TrackingSink> { NoTracking() } }

    protected lateinit var activity: HomeActivity
    /** Home's lifecycle (e.g. pause and resume, as leaving for another app and back does). */
    protected lateinit var home: ActivityController<HomeActivity>
    /** The tabs' nav host, once a tab is open. */
    protected lateinit var tabs: NavHostFragment

    @Before
    fun loadTracking() {
        loadKoinModules(services)
    }

    @After
    fun unloadTracking() {
        // home's screens' view scopes end with it (a blocker page's or waiting room's tick would run on into later tests)
        if (::home.isInitialized) home.destroy()
        unloadKoinModules(services)
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    /** What the main thread throws uncaught from now on (a coroutine's, which a turn of the looper does not pass on). */
    protected fun recordUncaught(): List<Throwable> =
        mutableListOf<Throwable>().also { thrown -> Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e } }

    protected fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** On [dashboard]: the "$[amount] is on its way" result, whose button leads to the feedback prompt, whose Okay opens the feedback page. */
    protected fun resultPromptAndFeedbackPage(dashboard: Fragment, amount: Int) {
        idleUntil { dashboard.childFragmentManager.fragments.singleOrNull()?.view?.let { "\$$amount is on its way to your account" in texts(it) } == true }
        dashboard.childFragmentManager.fragments.single().requireView().requireViewById<View>(R.id.button).performClick()
        idleUntil { dashboard.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<View>(R.id.button_okay) != null }
        val prompt = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals("How was your cash-out?", prompt.requireViewById<TextView>(R.id.title).text.toString())
        prompt.requireViewById<View>(R.id.button_okay).performClick()
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment is LendingFeedbackPage }
    }

    /** Home's own nav host: the screens opened over home. */
    protected fun homeHost() = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    /** The dialogs shown in [fm] and its fragments' managers. */
    protected fun dialogs(fm: FragmentManager): List<Fragment> =
        fm.fragments.filterIsInstance<DialogFragment>() + fm.fragments.flatMap { dialogs(it.childFragmentManager) }

    /** A drag across the slider [view], left to right, on the screen where it shows (its window reaches it only there). */
    protected fun swipe(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        listOf(MotionEvent.ACTION_DOWN to 1, MotionEvent.ACTION_MOVE to view.width / 2, MotionEvent.ACTION_UP to view.width - 1).forEachIndexed { i, (action, x) ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, at[0] + x.toFloat(), y, 0))
        }
    }

    /**
     * Home as the PIN lock's success opens it: the home destination's intent (ApplicationModule), returned once the
     * cash-out tab that home opens first has settled (its dashboard routes on when the backend's overview is in, and
     * would cover a tab tapped before).
     */
    protected fun openHome(): HomeActivity {
        // the terms were last checked now: the dashboard's check on resume waits half an hour
        app.lending.dashboard.CashOutViewModel.saveDateTime(java.time.LocalDateTime.now())
        val intent = GlobalContext.get().get<HomeActivityDestination>().intent
        home = Robolectric.buildActivity(HomeActivity::class.java, intent)
        return home.setup().get().also {
            activity = it
            // settled: the same screen, past the landing and the dashboard's overview, over two turns of the clock
            val until = System.currentTimeMillis() + 15_000
            var before: Fragment? = null
            do {
                idle()
                val shown = cashOutTabShown()
                val settled = shown != null && shown === before && shown !is HomeLandingFragment &&
                    (shown !is LendingDashboardFragment || shown.viewModel.state.lendingOverview != null)
                before = shown
            } while (!settled && System.currentTimeMillis() < until)
        }
    }

    private fun cashOutTabShown(): Fragment? = cashOutTabHost()?.childFragmentManager?.primaryNavigationFragment

    /** The home container's tab host (nav_home), once home shows its container. */
    protected fun cashOutTabHost(): NavHostFragment? {
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? HomeContainerFragment ?: return null
        return container.childFragmentManager.findFragmentById(R.id.home_container_nav_host_fragment) as? NavHostFragment
    }

    /** The shown cash-out dashboard's first row whose item [matches], laid out, once the dashboard lists it. */
    protected fun dashboardRow(matches: (Any) -> Boolean): View {
        var list: RecyclerView? = null
        val index = { (list?.adapter as? DashboardAdapter)?.items?.indexOfFirst(matches) ?: -1 }
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val tabs = cashOutTabHost()
            list = (tabs?.childFragmentManager?.primaryNavigationFragment as? LendingDashboardFragment)?.takeIf { it.view != null }?.binding?.recyclerView
            index() >= 0
        }
        var row: View? = null
        idleUntil { row = list!!.apply { measure(0, 0); layout(0, 0, 1080, 5000) }.findViewHolderForAdapterPosition(index())?.itemView; row != null }
        return row!!
    }

    /** The profile menu's row titled [title], scrolled into view. */
    protected fun UserProfileFragment.row(title: String): View {
        val rows = binding.recyclerView
        val position = viewModel.state.settings.indexOfFirst { it.title.toString() == title }
        rows.scrollToPosition(position)
        idle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Home opened, the user named Kim Lee (and [setUp]), then the bottom navigation's [tab] tapped: the tab's screen. */
    protected fun openTab(tab: Int, setUp: UserRecord.() -> Unit = {}): Any {
        GlobalContext.get().get<UserPreferences>().setEmail("kim@example.test")
        openHome()
        // the user's record is there once the app's first call has reached the stand-in
        idleUntil { user != null }
        user!!.apply {
            firstName = "kim"
            lastName = "LEE"
            mobile = "0412345678"
            setUp()
        }
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        container.requireView().requireViewById<View>(tab).performClick()
        idle()
        tabs = container.childFragmentManager.findFragmentById(R.id.home_container_nav_host_fragment) as NavHostFragment
        return tabs.childFragmentManager.primaryNavigationFragment!!
    }
}
