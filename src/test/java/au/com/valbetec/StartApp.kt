package au.com.valbetec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.data.model.api.request.BuPutUserDetailRequest
import au.com.valbetec.data.model.api.request.EmailVerificationCode
import au.com.valbetec.loggedout.api.LoginService
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The start command (README, "Starting the app"): `mvn -B test -Dtest=StartApp -Dapp.start=new`.
 * It starts the backend stand-in on this machine, points the app's API URL setting at it, starts
 * the app as Android would (the manifest's Application, then its launcher activity), follows the
 * screens the startup routing opens and prints what the last one shows. Without -Dapp.start it is
 * skipped, so `mvn test` does not run it.
 *
 * Modes: `new` starts a fresh install (nobody signed in); `signed-in` first signs up a user on the
 * sign-in stand-in and registers it with the backend stand-in (e-mail code and details, as the
 * sign-up screens send them), so the app starts with that user signed in.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val mode = System.getProperty("app.start")
        assumeTrue("run with -Dapp.start=new or -Dapp.start=signed-in", mode != null)
        FirebaseAuth.reset()
        BackendServer().start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            // the debug build's API URL setting (app/settings/DebugPreferences "apiUrl"), read in a
            // debug build (BuildVariantResolver: the app.buildType property)
            System.setProperty("app.buildType", "debug")
            app.getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE).edit()
                .putString("apiUrl", server.baseUrl).commit()
            println("backend stand-in: ${server.baseUrl}")
            when (mode) {
                "new" -> {}
                "signed-in" -> signIn(server)
                else -> error("unknown start mode $mode (new, signed-in)")
            }

            // every screen binds its layout through the app's data-binding mapper
            try {
                Class.forName("au.com.valbetec.DataBinderMapperImpl")
            } catch (e: ClassNotFoundException) {
                error("au.com.valbetec.DataBinderMapperImpl (the app's binding mapper) is not in the build yet (left-out.txt)")
            }
            // the app's launcher entry: the one with DEFAULT (the debug menu's own entry has none)
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addCategory(Intent.CATEGORY_DEFAULT)
            var intent: Intent? = app.packageManager.queryIntentActivities(launcher.setPackage(app.packageName), 0).firstOrNull()
                ?.let { launcher.setClassName(app, it.activityInfo.name) } ?: error("the manifest names no launcher activity")
            var screen: Activity? = null
            // the launcher, then each screen the previous one opened
            repeat(5) {
                val next = intent ?: return@repeat
                val name = next.component!!.className
                val type = try {
                    Class.forName(name).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    error("$name is not in the build yet (left-out.txt)")
                }
                println("opens $name")
                screen = Robolectric.buildActivity(type, next).setup().get()
                intent = settle(screen!!)
            }
            println("--- the screen shows ---")
            screen?.window?.decorView?.let { print(it) }
        }
    }

    /** Runs the main looper (its clock too, for the splash animation) until the screen opens another, or a few seconds pass. */
    private fun settle(screen: Activity): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            looper.idleFor(Duration.ofMillis(50))
            shadowOf(screen).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** A user signed in on the sign-in stand-in whom the backend stand-in knows, with verified e-mail and details. */
    private fun signIn(server: BackendServer) = runBlocking {
        val email = "sam@example.test"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        val bearer = Interceptor { chain ->
            val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(bearer).build()
        val login = RetrofitFactory.createRetrofit(server.baseUrl, client, Gson()).create(LoginService::class.java)
        check(login.requestEmailSignup().isSuccessful)
        check(login.submitEmailVerificationCode(EmailVerificationCode(server.lastCodeSentTo(email)!!)).isSuccessful)
        check(login.putUserDetail(BuPutUserDetailRequest("Sam", "Lee", "0412345678")).isSuccessful)
        println("signed in: $email (${FirebaseAuth.getInstance().currentUser!!.uid})")
    }

    private fun print(view: View) {
        // what is off the screen (a pager's next pages) is not shown
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        when (view) {
            is EditText -> println("[field] ${view.hint ?: ""}: ${view.text}")
            is Button -> println("[button] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println(view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
