package app.settings

import app.auth.session.PrefsStore
import app.auth.session.UserPreferences
import app.preferences.PreferenceKey

/**
 * The store SecureUserPrefs (and UserPreferences2, as UserPreferencesStore) forwards to, by its
 * constructor: one preferences file, plain or encrypted, as a PrefsStore (readPrefs/writePrefs,
 * SecuritySetupProcessor's flags), whose UserPreferences members are SharedUserPreferences' over the
 * same file.
 */
class UserPreferenceStore(fileName: String, encrypted: Boolean) : PrefsStore(fileName, encrypted),
    UserPreferences by SharedUserPreferences.create(object : PrefsStore(fileName, encrypted) {}::getSharedPreferences) {
    /** The value stored under [key]'s name, if any. */
    fun read(key: PreferenceKey): Any? = readPrefs<Any?> { all[key.name] }
}

typealias UserPreferencesStore = UserPreferenceStore
