package app.auth.session

/** The tracker the sign-up screens log through (IntercomManager implements it). */
interface TrackingDispatcher {
    fun logout()
}
