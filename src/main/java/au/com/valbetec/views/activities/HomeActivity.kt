/*
 * Home screen that, on creation, sets its layout and identifies the signed-in user to Intercom
 * with an HMAC user hash. It then sends the stored push token to Intercom and launches the home
 * lifecycle coroutine. Intercom and the user session are resolved lazily through Koin on first
 * use.
 */
package au.com.valbetec.views.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import app.flow2.StatefulScreen
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch
import app.bank.linking.TrackingSink
import app.evreto.VerificationRepository
import logging.Logger
import org.koin.android.ext.android.inject
import app.activity.startup.HomeLifecycleCoroutine
import session.UserSession
import settings.PushTokenStore

class HomeActivity : StatefulScreen(R.id.home_nav_host_fragment) {

    val pushClient = IntercomPushClient()
    val analyticsLazy = inject<TrackingSink>()

    /**
     * analyticsLazy and registrationLazy hold Lazy objects, while the two below are delegated and
     * resolve on first read.
     */
    val registrationLazy = inject<VerificationRepository>()
    val intercomLazy by inject<Intercom>()
    val userSessionLazy by inject<UserSession>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Register user for push notifications
        registerPushDeviceDetails()

        // setup lifecycle stream
        lifecycleScope.launch { HomeLifecycleCoroutine(this@HomeActivity)(this) }
    }

    /**
     * Identity work runs only when the session has an email; the token sync below runs either way.
     */
    private fun registerPushDeviceDetails() {
        // Register the signed in user with Intercom
        userSessionLazy.email?.let { email ->
            val secret = resources.getString(R.string.intercom_app_id)
            // Generating user hash
            intercomLazy.setUserHash(
                    try {
                        // Signs the email with HMAC-SHA256, keyed by the intercom_app_id string
                        // resource, and hex-encodes it with two lowercase digits per byte, giving
                        // 64 characters. Any error here is caught so onCreate carries on.
                        val algorithm = "HmacSHA256"
                        val signingKey = SecretKeySpec(secret.toByteArray(), algorithm)
                        val mac = Mac.getInstance(algorithm)
                        mac.init(signingKey)
                        val rawHmac = mac.doFinal(email.toByteArray())
                        rawHmac.joinToString("") { "%02x".format(it) }
                    } catch (error: Throwable) {
                        ""
                    }
            )
            // The user id is added only when the session has one.
            var registration = Registration.create().withEmail(email)
            userSessionLazy.userId?.let {
                userId -> registration = registration.withUserId(userId)
            }

            // User is signed in
            runCatching {
                // A failed login is logged instead of thrown.
                intercomLazy.loginIdentifiedUser(registration)
            }.exceptionOrNull()?.let {
                Logger.logError(it)
            }
        }

        // Sync the stored push token
        with(PushTokenStore.instance.preferences().getString(PushTokenStore.TOKEN_KEY, "")!!) {
            pushClient.sendTokenToIntercom(application, this)
        }
    }

}
