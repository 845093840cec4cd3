package events

import app.common.error.DataEvent

/** Posted on the GlobalEventBus each time a signed-in user's ID token is stored (FirebaseAuthManager.saveTokenResult). */
object Success : DataEvent()
