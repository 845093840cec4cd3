package extensions

import app.auth.session.PlayerControls

/** The notification prompt may be offered while the user has not declined it yet. */
fun isPromptEnabled(prefs: PlayerControls): Boolean = prefs.notificationDeclinedTimestamp() == 0L
