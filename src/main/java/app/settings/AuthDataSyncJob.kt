package app.settings

import app.auth.FirebaseAuthManager
import otp.resend.EventCommunicator
import otp.resend.SendAuthDataEvent

/**
 * Job controller that fetches current auth state and posts it as JSON through the event communicator.
 *
 * @param repository FlutterUtils implementation
 * @param eventsToJS Communicator for events from native to JS
 */
class AuthDataSyncJob(val repository: FlutterUtilsImpl, val eventsToJS: EventCommunicator) {
    /**
     * The cast throws ClassCastException unless authenticationManager is a FirebaseAuthManager.
     * The ID token fetch finishes before createAuthData runs.
     */
    suspend fun sync() {
        (repository.authenticationManager as FirebaseAuthManager).fetchIdToken()
        val flutterAuthData = FlutterUtilsImpl.createAuthData(repository)

        val jsonString = repository.gson.toJson(flutterAuthData)
        eventsToJS.postEvent(SendAuthDataEvent(jsonString))
    }
}
