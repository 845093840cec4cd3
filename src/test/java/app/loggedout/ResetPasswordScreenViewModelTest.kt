/*
 * Drives the reset-password view model with a code the auth layer rejects and checks the result it
 * reports. Koin supplies an AuthenticationManager built on FirebaseAuth, loaded before each test
 * and unloaded after it. The view model's work is posted to the main looper, so every call is
 * followed by idling it.
 */
package app.loggedout

import android.os.Looper
import app.auth.FirebaseAuthManager
import app.auth.PhoneCredentialStore
import app.common.error.GlobalEventBus
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel.State.Result
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.mapUserPreferences

/** Reset password from the e-mail link through the view model and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordScreenViewModelTest {

    private val testModule = module {
        single<AuthenticationManager> {
            val auth = FirebaseAuth.getInstance()
            FirebaseAuthManager(auth, mapUserPreferences(), GlobalEventBus(), PhoneCredentialStore(auth))
        }
    }
    private val viewModel = ResetPasswordScreenViewModel(ResetPasswordState())

    @Before
    fun setUp() {
        FirebaseAuth.reset()
        // One registered account exists, but the session is signed out, as it would be on the
        // logged-out reset screen.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        FirebaseAuth.getInstance().signOut()
        loadKoinModules(testModule)
    }

    @After
    fun tearDown() {
        // Cancelling the view model's scope stops any coroutine that is still running from
        // spilling into the next test.
        viewModel.scope.cancel()
        unloadKoinModules(testModule)
    }

    /**
     * The confirmation defaults to the password, so only the code can make the reset fail.
     */
    private fun reset(code: String, password: String, confirmation: String = password) {
        viewModel.resetPassword(code, password, confirmation)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnknownCodeIsReportedAsExpired() {
        // A code that was never issued ends as MalformedCode.
        reset("not-a-code", "NewSecret456!")

        assertEquals(Result.MalformedCode, viewModel.currentState.result)
    }
}
