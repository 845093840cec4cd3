/*
 * Builds log text lazily for the logout steps of a ScreenDelayTargeting owner: started, completed,
 * failed, SDK disabled and listener notification, each ending with the owner's tag. Ids 0 to 4
 * each have their own text, and any other id, such as 5, gives the generic trackLogoutEvent()
 * text.
 */
package app.action

internal class LogoutLogMessage(private val owner: ScreenDelayTargeting, private val id: Int) :
    (() -> Any) {
    override fun invoke(): Any = when (id) {
        HANDLE_LOGOUT -> owner.run {
            " handleLogout() : Logout process started." + tag
        }

        HANDLE_LOGOUT_COMPLETED -> owner.run {
            " handleLogout() : Logout process completed." + tag
        }

        HANDLE_LOGOUT_FAILED -> owner.run {
            " handleLogout() : $tag"
        }

        TRACK_LOGOUT_EVENT_SDK_DISABLED -> owner.run {
            " trackLogoutEvent() : SDK disabled." + tag
        }

        NOTIFY_LOGOUT -> owner.run {
            " notifyLogoutCompleteListener() : $tag"
        }

        else -> owner.run {
            " trackLogoutEvent() : $tag"
        }
    }

    companion object {
        private const val HANDLE_LOGOUT = 0
        private const val TRACK_LOGOUT_EVENT_SDK_DISABLED = 4
        private const val NOTIFY_LOGOUT = 3
        private const val HANDLE_LOGOUT_COMPLETED = 1
        private const val HANDLE_LOGOUT_FAILED = 2
    }
}
