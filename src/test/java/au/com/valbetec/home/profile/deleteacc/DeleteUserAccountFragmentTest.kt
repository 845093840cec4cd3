package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import testing.NoTracking
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bank.linking.TrackingSink
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import androidx.fragment.app.DialogFragment
import stubs.server.Installment
import stubs.server.Loan
import java.time.LocalDate
import org.junit.Assert.assertTrue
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

/** Account deletion (DELETE /v1/Users) from its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeleteUserAccountFragmentTest : FormsOnStandIn() {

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
        loadKoinModules(services)
        val http = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        http.newCall(okhttp3.Request.Builder().url(server.baseUrl + "Users/actions").header("Authorization", "Bearer ${token()}").build()).execute().close()
    }

    @After
    fun stop() {
        unloadKoinModules(services)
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

    @Test
    fun deletingTheAccountLogsOut() {
        val signedIn = token()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DeleteUserAccountFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.binding.secondaryButton.performClick()
        waitUntil { FirebaseAuth.getInstance().currentUser == null }

        assertTrue(server.userForToken(signedIn)!!.deleted)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anAccountWithAnAdvanceToRepayIsKept() {
        val signedIn = token()
        server.userForToken(signedIn)!!.loans += Loan(1, LocalDate.now(), 100, 5.0, listOf(Installment(LocalDate.now().plusDays(7), 100.0, 5.0)), null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DeleteUserAccountFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.binding.secondaryButton.performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("alert") != null }

        val alert = screen.childFragmentManager.findFragmentByTag("alert") as DialogFragment
        assertEquals("We couldn't delete your account", alert.requireArguments().getCharSequence("title").toString())
        assertFalse(server.userForToken(signedIn)!!.deleted)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        alert.dismiss()
    }
}
