/*
 * Reacts to a failed mParticle login: if a logout was marked pending in the meantime, the flag is
 * cleared first and the logout is then sent with the same identity request as the login.
 */
package app.analytics.tracking

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.TaskFailureListener

/**
 * Handle login failed
 */
class LoginFailureListener(private val owner: MParticleTracker, private val request: IdentityApiRequest) : TaskFailureListener {

    override fun onFailure(result: IdentityHttpResponse?) {
        with(owner.appStatePreference) {
            if (isLogoutPending()) {
                clearLogoutPending()
                MParticle.getInstance()?.Identity()?.logout(request)
            }
        }
    }
}
