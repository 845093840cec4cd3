// The Facebook SDK's session holders under the names app/auth/SignOutCoroutine uses: they hand on to the
// served SDK (facebook-core): the access token (TokenManager), the profile (ProfileManager). The SDK's
// version here has no authentication token: IdentityToken holds the one it is given.
package session

import com.facebook.AccessToken
import com.facebook.Profile
import java.util.Date

object SessionToken {
    @JvmField val defaultDate = Date(Long.MAX_VALUE)
}

object SessionProfile {
    @JvmField val profileKey = "com.facebook.ProfileManager.CachedProfile"
}

object IdentityToken {
    private var current: Any? = null
    @JvmStatic fun setCurrentToken(token: Any?) { current = token }
}

class TokenManager private constructor() {
    fun setCurrentToken(token: AccessToken?, save: Boolean) = AccessToken.setCurrentAccessToken(token)

    companion object companion {
        fun getInstance() = TokenManager()
    }
}

class ProfileManager private constructor() {
    fun setCurrentProfile(profile: Profile?, save: Boolean) = Profile.setCurrentProfile(profile)

    companion object companion {
        fun getInstance() = ProfileManager()
    }
}
