package tracking

import app.bank.linking.TrackingSink
import app.bank.linking.TransformedEvent
import au.com.valbetec.arch.TrackingElement

/**
 * The signed-in user's report to the device-fingerprint check (written from its one caller,
 * HomeSoftLinkingCoroutine, which runs it on every resume of home): an event on the app's
 * tracking, with whether the user is new.
 */
class FingerprintLogin(isNewUser: Boolean) : TransformedEvent("fingerprint_login", { put("new_user", isNewUser) })

fun TrackingSink.logUserToFingerprint(isNewUser: Boolean) =
    trackEvent(TrackingElement.Event(FingerprintLogin(isNewUser)))
