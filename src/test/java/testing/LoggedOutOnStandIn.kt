package testing

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.loggedout.api.LoginService
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import network.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.time.Duration

/** Runs the main looper until [done] holds (the backend's answers come on other threads). */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
    val until = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < until)
}

/**
 * The logged-out screens' tests: the backend stand-in, which the app's Koin services reach through the
 * debug API URL setting, and the sign-in stand-in with no one signed in.
 */
abstract class LoggedOutOnStandIn {

    protected lateinit var server: BackendServer

    @Before
    fun startStandIn() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
    }

    @After
    fun stopStandIn() {
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    fun idleUntil(millis: Long = 10_000, done: () -> Boolean) = testing.idleUntil(millis, done)

    /** The backend's log-in API as the user signed in to the sign-in stand-in calls it. */
    fun signedInLoginService(): LoginService {
        val bearer = Interceptor { chain ->
            val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(bearer).build()
        return RetrofitFactory.createRetrofit(server.baseUrl, client, Gson()).create(LoginService::class.java)
    }

    /** Signs in to the sign-in stand-in by [number] and the SMS code it sent there. */
    fun signInByPhone(number: String) {
        val auth = FirebaseAuth.getInstance()
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(auth).setPhoneNumber(number).setActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                    override fun onVerificationFailed(e: FirebaseException) {}
                }).build()
        )
        idleUntil { verificationId != null }
        auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, FirebaseAuth.lastSmsCode(number)))
    }

    fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** The shown screen of type [F] in the activity's nested hosts, if any. */
    inline fun <reified F : Fragment> FragmentActivity.screen(): F? =
        allFragments(supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull()
}
