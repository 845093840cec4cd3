/*
 * Stores a boolean preference under the given key through a DataStore edit, which suspends until
 * the change is applied.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

internal suspend fun writePreference(key: String, contextProvider: SettingsHolder, value: Boolean) {
    val prefKey: Preferences.Key<Boolean> = booleanPreferencesKey(key)

    contextProvider.context.dataStore.edit {
        it[prefKey] = value
    }
}
