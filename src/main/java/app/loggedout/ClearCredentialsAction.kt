/*
 * Signs out of Firebase Auth; the cast fails unless the user info store is a FirebaseAuthManager.
 */
package app.loggedout

import app.auth.FirebaseAuthManager

class ClearCredentialsAction(
        private val viewModel: SignupViewModel
) {
    suspend fun run() = (viewModel.userInfoStore as FirebaseAuthManager).firebaseAuth.signOut()
}
