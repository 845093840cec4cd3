package app.settings

import app.auth.session.PrefsStore
import app.auth.session.UserPreferences

/**
 * The store SecureUserPrefs (and UserPreferences2, as UserPreferencesStore) forwards to, by its
 * constructor: one preferences file, plain or encrypted, as a PrefsStore (readPrefs/writePrefs,
 * SecuritySetupProcessor's flags), whose UserPreferences members are SharedUserPreferences' over the
 * same file.
 */
class UserPreferenceStore(fileName: String, encrypted: Boolean) : PrefsStore(fileName, encrypted),
    UserPreferences by SharedUserPreferences.create(object : PrefsStore(fileName, encrypted) {}::getSharedPreferences)

typealias UserPreferencesStore = UserPreferenceStore
