package session

import app.auth.session.UserPreferences

/**
 * The signed-in user's session as HomeActivity reads it (written from its callers): the e-mail
 * and user id the sign-in stored in the user preferences.
 */
class UserSession(private val preferences: UserPreferences) {
    val email: String? get() = preferences.emailAddress?.takeIf { it.isNotEmpty() }
    val userId: String? get() = preferences.userId?.takeIf { it.isNotEmpty() }
    fun isSessionActive(): Boolean = preferences.isSessionActive
}
