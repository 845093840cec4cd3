package app.common.error

/**
 * Posted on the GlobalEventBus when the session's details were refreshed or its token renewed
 * (UserRepository, FirebaseAuthManager.refreshSession); the logged-out screen's collector reacts
 * to it.
 */
object SessionExpiredEvent : DataEvent()
