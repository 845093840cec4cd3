package au.com.valbetec.home.profile.promotion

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

/** The promotions list (GET /v1/Campaign/active) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionListFragmentTest {

    private lateinit var server: BackendServer

    private class NoTracking : TrackingSink {
        override fun trackEvent(event: TrackingElement.Event) {}
        override fun trackScreen(screen: TrackingElement.Screen) {}
        override fun trackIdentification(identification: TrackingElement.Identification) {}
        override fun trackElement(payload: TrackingPayload) {}
        override fun reset() {}
    }

    // Not in the app's Koin yet: the signed-in client and a tracking sink.
    private val services = module {
        single(named("firebase")) {
            OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token()}").build())
            }.build()
        }
        single<TrackingSink> { NoTracking() }
    }

    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        loadKoinModules(services)
        val http = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        http.newCall(okhttp3.Request.Builder().url(server.baseUrl + "Users/actions").header("Authorization", "Bearer ${token()}").build()).execute().close()
    }

    @After
    fun stop() {
        unloadKoinModules(services)
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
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

    private fun showList(): PromotionListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.xml.nav_profile)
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
}
