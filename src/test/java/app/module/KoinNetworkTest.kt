/*
 * Checks services taken from the application's global Koin container against the HTTP server that
 * the base class provides. It also checks which base URL the unauthenticated Retrofit uses once
 * the build-type system property is cleared.
 */
package app.module

import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.api.models.EmailRequest
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.LoggedOutOnStandIn

/**
 * The services the app's Koin (MyApplication's modules) hands out reach the backend stand-in through
 * the debug API URL setting.
 */
@RunWith(RobolectricTestRunner::class)
class KoinNetworkTest : LoggedOutOnStandIn() {

    @Test
    fun koinServiceReachesTheBackendStandIn() = runBlocking {
        val service = GlobalContext.get().get<UnauthenticatedLoginService>()
        val email = "kim@example.test"
        // The server knows no user yet, so the e-mail check answers 404.
        assertEquals(404, service.checkEmail(EmailRequest(email)).code())

        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        // Registers the new account's ID token with the server, after which the same check on the
        // address answers 200.
        server.userFor(FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!)

        assertEquals(200, service.checkEmail(EmailRequest(email)).code())
        assertTrue(service.sendResetPasswordLink(EmailRequest(email)).isSuccessful)
        // The reset link counts as sent only if the server's outbox holds a message to that
        // address.
        assertTrue(server.outbox.any { it.to == email })
    }

    @Test
    fun aReleaseBuildIgnoresTheDebugSetting() {
        // With no app.buildType property set, the debug API URL setting is expected not to apply
        // and the fixed base URL is expected instead.
        System.clearProperty("app.buildType")
        val retrofit = GlobalContext.get().get<retrofit2.Retrofit>(org.koin.core.qualifier.named("api_unauthenticated"))
        assertEquals("https://coreapi.service.example/v1/", retrofit.baseUrl().toString())
    }
}
