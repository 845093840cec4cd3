/*
 * Finishes sign-out after the mParticle identity logout succeeds. It signs out of Firebase, posts
 * an action event on the shared bus, and then clears user preferences.
 */
package app.auth.session

import app.auth.FirebaseAuthManager
import app.common.error.ActionEvent
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener
import kotlinx.coroutines.runBlocking

class LogoutSuccessListener(private val owner: AuthTokenRepository) :
    TaskSuccessListener {
    override fun onSuccess(identityApiResult: IdentityApiResult) {
        // Blocks the callback thread until signOut returns, and throws if the manager is not a
        // FirebaseAuthManager.
        runBlocking {
            (owner.authenticationManager as FirebaseAuthManager).firebaseAuth.signOut()
        }
        owner.globalEventBus.postEvent(ActionEvent)
        owner.userPreferences.logout()
    }
}
