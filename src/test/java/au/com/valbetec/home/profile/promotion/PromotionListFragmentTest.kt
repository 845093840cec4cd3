package au.com.valbetec.home.profile.promotion

import au.com.valbetec.home.HomeOnStandIn
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.fragment.app.DialogFragment
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The promotions list and the promo code entry (/v1/Campaign/active, /apply, /confirm) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionListFragmentTest : HomeOnStandIn() {

    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    @Before
    fun start() {
        val http = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        http.newCall(okhttp3.Request.Builder().url(server.baseUrl + "Users/actions").header("Authorization", "Bearer ${token()}").build()).execute().close()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private lateinit var host: NavHostFragment

    private fun showList(): PromotionListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.xml.nav_profile)
        // The graph's host as the profile container registers it with the app's navigator.
        val route = object : NavigationRoute {
            override val router get() = host.navController
            override val routeName = "profile"
        }
        runBlocking { GlobalContext.get().get<NavigationHost>().register(route) }
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PromotionListFragment }
        return host.childFragmentManager.primaryNavigationFragment as PromotionListFragment
    }

    @Test
    fun theActiveCampaignsAreListed() {
        val list = showList()
        val rows = list.binding.recyclerActivePromos
        waitUntil { rows.childCount == 2 }
        assertEquals("Welcome offer", rows.getChildAt(0).findViewById<TextView>(R.id.text_promotion_title)!!.text.toString())
        assertEquals("5% off your next fee", rows.getChildAt(1).findViewById<TextView>(R.id.text_promotion_message)!!.text.toString())
        assertEquals(View.VISIBLE, list.binding.textActivePromo.visibility)
        assertEquals(View.GONE, list.binding.textNoActivePromos.visibility)
        assertEquals(View.VISIBLE, list.binding.buttonEnterPromoCode.visibility)
    }

    @Test
    fun usedCodesLeaveNoActivePromos() {
        server.userForToken(token())!!.confirmedPromotions.addAll(listOf("WELCOME10", "SPRING5"))
        val list = showList()
        waitUntil { list.binding.textNoActivePromos.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.binding.recyclerActivePromos.visibility)
    }

    @Test
    fun aWrongCodeIsRefusedAndAGoodOneIsAdded() {
        val list = showList()
        waitUntil { list.binding.buttonEnterPromoCode.visibility == View.VISIBLE && list.binding.recyclerActivePromos.childCount == 2 }
        list.binding.buttonEnterPromoCode.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is EnterPromoCodeFragment }
        val entry = host.childFragmentManager.primaryNavigationFragment as EnterPromoCodeFragment

        // A code that doesn't exist: the backend's error in an alert, nothing applied.
        entry.binding.inputField.setText("NOPE99")
        entry.binding.secondaryButton.performClick()
        waitUntil { entry.childFragmentManager.findFragmentByTag("alert") != null }
        val alert = entry.childFragmentManager.findFragmentByTag("alert") as DialogFragment
        assertEquals("Invalid code", alert.requireArguments().getCharSequence("title").toString())
        assertFalse(entry.binding.primaryButton.isEnabled)
        alert.dismiss()

        // A good code shows its promotion; adding it confirms it and goes back to the list.
        entry.binding.inputField.setText("SPRING5")
        entry.binding.secondaryButton.performClick()
        waitUntil { entry.binding.primaryButton.isEnabled }
        assertEquals("Spring offer", entry.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.text_promotion_title)!!.text.toString())
        entry.binding.primaryButton.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PromotionListFragment }

        assertEquals(listOf("SPRING5"), server.userForToken(token())!!.confirmedPromotions)
        val back = host.childFragmentManager.primaryNavigationFragment as PromotionListFragment
        waitUntil { back.binding.recyclerActivePromos.childCount == 1 }
        assertTrue(back.isRefreshPending)

        // One promotion at a time: while the added one waits to be used, the enter-code tap only alerts.
        back.binding.buttonEnterPromoCode.performClick()
        waitUntil { back.childFragmentManager.findFragmentByTag("alert") != null }
        val notEligible = back.childFragmentManager.findFragmentByTag("alert") as DialogFragment
        assertEquals(back.getString(R.string.popup_single_promo_title), notEligible.requireArguments().getCharSequence("title").toString())
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PromotionListFragment)
    }
}
