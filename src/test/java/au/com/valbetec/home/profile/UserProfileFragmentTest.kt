package au.com.valbetec.home.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.auth.session.UserPreferences
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.views.activities.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The profile tab (UserProfileFragment in the home graph): its menu rows and log-out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest : FormsOnStandIn() {

    private class NoTracking : TrackingSink {
        override fun trackEvent(event: TrackingElement.Event) {}
        override fun trackScreen(screen: TrackingElement.Screen) {}
        override fun trackIdentification(identification: TrackingElement.Identification) {}
        override fun trackElement(payload: TrackingPayload) {}
        override fun reset() {}
    }

    private val services = module { single<TrackingSink> { NoTracking() } }

    @Before
    fun start() {
        loadKoinModules(services)
    }

    @After
    fun stop() {
        unloadKoinModules(services)
        FirebaseRemoteConfig.reset()
    }

    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private lateinit var tabs: NavHostFragment

    /** Home as the PIN lock's success opens it, then its profile tab. */
    private fun openProfile(): UserProfileFragment {
        GlobalContext.get().get<UserPreferences>().setEmail("kim@example.test")
        val intent = GlobalContext.get().get<HomeActivityDestination>().intent
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
        val user = user!!
        user.firstName = "kim"
        user.lastName = "LEE"
        user.mobile = "0412345678"
        val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        container.requireView().requireViewById<View>(R.id.navigation_user).performClick()
        idle()
        tabs = container.childFragmentManager.findFragmentById(R.id.home_container_nav_host_fragment) as NavHostFragment
        return tabs.childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }

    /** The menu row with [title], scrolled into view. */
    private fun UserProfileFragment.row(title: Int): View {
        val rows = binding.recyclerView
        val position = viewModel.state.settings.indexOfFirst { it.title.toString() == getString(title) }
        rows.scrollToPosition(position)
        idle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theProfileShowsTheUsersDetailsAndItsPromotionsRowOpensThePromotions() {
        FirebaseRemoteConfig.setRemoteValue("flag_Android_Promotions", "true")
        val profile = openProfile()

        assertEquals("Hi Kim Lee", profile.binding.titleText.text.toString())
        val email = profile.row(R.string.label_email)
        assertEquals("kim@example.test", email.requireViewById<TextView>(R.id.text_view_item).text.toString())
        // not verified yet: the verify button shows
        assertEquals(View.VISIBLE, email.requireViewById<View>(R.id.button_verify).visibility)
        assertEquals(View.GONE, profile.row(R.string.label_mobile).requireViewById<View>(R.id.button_verify).visibility)

        profile.row(R.string.label_promotions).performClick()
        idle()
        assertNotNull(tabs.childFragmentManager.primaryNavigationFragment as? PromotionListFragment)
    }

    @Test
    fun logOutAsksFirstAndOnlyItsLogOutButtonSignsOut() {
        val profile = openProfile()

        profile.row(R.string.label_log_out).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        profile.row(R.string.label_log_out).performClick()
        idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(profile.getString(R.string.title_logout), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
