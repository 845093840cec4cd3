package app.profile

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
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
import retrofit2.HttpException
import stubs.server.BackendServer

/** Change e-mail: the profile view model's change, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailChangeTest {

    private lateinit var server: BackendServer
    // Not registered in the app's Koin yet: the signed-in client the "api" Retrofit needs.
    private val services = module {
        single(named("firebase")) {
            OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
                val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build()
        }
    }

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        System.setProperty("app.buildType", "debug")
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        loadKoinModules(services)
    }

    @After
    fun stop() {
        unloadKoinModules(services)
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    private fun ProfileContainerViewModel.change(to: String, activity: FragmentActivity): Boolean {
        setState { copy(email = email.copy(value = to)) }
        val result = onEmailChanged(activity)
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    @Test
    fun aMalformedAddressIsRefusedThenANewOneIsSetAndVerificationSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ProfileContainerViewModel(State())
        vm.userPreferences.setEmail("kim@example.test")

        assertFalse(vm.change("kim.example.test", activity))
        assertTrue((vm.state.error.error?.value as HttpException).code() == 400)
        assertEquals(0L, vm.state.profileTimestamp)

        assertTrue(vm.change("kim.new@example.test", activity))
        val user = server.userByEmail("kim.new@example.test")!!
        assertFalse(user.emailVerified)
        assertNotNull(server.lastCodeSentTo("kim.new@example.test"))
        assertTrue(vm.state.profileTimestamp > 0)
    }

    @Test
    fun anAddressAnotherUserHoldsIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ProfileContainerViewModel(State())
        // Sam's account, known to the backend under his address.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        vm.userPreferences.setEmail("sam@example.test")
        assertTrue(vm.change("sam@example.test", activity))

        FirebaseAuth.getInstance().signInWithEmailAndPassword("kim@example.test", "Secret123!")
        vm.userPreferences.setEmail("kim@example.test")
        assertFalse(vm.change("sam@example.test", activity))
        assertEquals(EmailAlreadyExistsException, vm.state.error.error?.value)
        assertEquals("sam@example.test", server.userByEmail("sam@example.test")!!.email)
    }
}
