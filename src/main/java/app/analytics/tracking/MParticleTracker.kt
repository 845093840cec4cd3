/*
 * Sends tracking data to mParticle and writes a verbose log line tagged MP_Track for events,
 * identification and screens. Identification starts an asynchronous login whose
 * LoginSuccessListener and LoginFailureListener read this object's public config store,
 * preferences and FirebaseAnalytics. When MParticle.getInstance() returns null, the SDK calls are
 * skipped but any log lines are still written.
 */
package app.analytics.tracking

import android.content.Context
import app.auth.session.PlayerControls
import app.auth.session.UserPreferences
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.callback.ConfigStore
import app.logging.LogTrees
import app.util.TextPatterns
import au.com.valbetec.arch.TrackingElement
import com.google.firebase.analytics.FirebaseAnalytics
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import java.util.Locale

/**
 * mParticle facade.
 */
class MParticleTracker(context: Context, val appConfigRepository: ConfigStore, val userPreferences: UserPreferences, val appStatePreference: PlayerControls, val firebaseAnalytics: FirebaseAnalytics) : TrackingSink {

    /**
     * Basic tracking method that accepts any element
     */
    override fun trackElement(element: TrackingPayload) {
        // Payload types other than the three listed are ignored.
        when(element) {
            is TrackingElement.Identification -> trackIdentification(element)
            is TrackingElement.Screen -> trackScreen(element)
            is TrackingElement.Event -> trackEvent(element)
        }
    }

    /**
     * Register event (e.g. button click)
     */
    override fun trackEvent(info: TrackingElement.Event) {
        // Every event is logged with the Navigation event type, whatever it represents.
        val event = MPEvent.Builder(info.elementIdentifier, MParticle.EventType.Navigation)
            .customAttributes(info.properties)
            .build()

        MParticle.getInstance()?.logEvent(event)

        // Locale.US keeps the uppercasing independent of the device locale; an identifier home_tap
        // logs as [HOME_TAP] followed by the properties.
        val log = "[${info.elementIdentifier.uppercase(Locale.US)}] ${info.properties}"
        LogTrees.tagged("MP_Track").verbose(log)
    }

    /**
     * Track user identity
     */
    override fun trackIdentification(info: TrackingElement.Identification) {

        val builder = IdentityApiRequest.withEmptyUser().apply {
            // The email is sent only when it is non-empty and matches TextPatterns.EMAIL; the
            // customer id and mobile number are always set.
            val userEmail = info.email.takeIf {
                it.isNotEmpty() && TextPatterns.EMAIL.matcher(it).matches()
            }

            userEmail?.let { email(it) }
            customerId(info.userId)
            userIdentity(MParticle.IdentityType.MobileNumber, info.mobileNumber)
        }

        val identityRequest = builder.build()

        MParticle.getInstance()?.Identity()?.login(identityRequest)
            ?.addSuccessListener(LoginSuccessListener(this, info, identityRequest))
            ?.addFailureListener(LoginFailureListener(this, identityRequest))

        LogTrees.tagged("MP_Track").verbose("[IDENTIFY] ${info.userId}")
    }

    /**
     * Track screen view
     */
    override fun trackScreen(info: TrackingElement.Screen) {
        MParticle.getInstance()?.logScreen(
            info.screen.identifier, mapOf(
                "type" to (info.screen.type ?: "")
            )
        )
        LogTrees.tagged("MP_Track").verbose("[SCREEN] ${info.screen.identifier} ${info.screen.type ?: ""}")
    }

    /**
     * Log out the current mParticle user
     */
    override fun reset() {
        // Unlike the pending logout in the login listeners, this call passes no identity request.
        MParticle.getInstance()?.Identity()?.logout()
    }
}
