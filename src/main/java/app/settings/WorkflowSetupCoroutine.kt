package app.settings

import app.auth.FirebaseAuthManager

// Refreshes the session through the Firebase auth manager of the Flutter utils
suspend fun FlutterUtilsImpl.runWorkflowSetup() {
    (authenticationManager as FirebaseAuthManager).refreshSession()
}
