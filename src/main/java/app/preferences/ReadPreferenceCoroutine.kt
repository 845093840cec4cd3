/*
 * Reads one string preference from DataStore by taking the first emitted snapshot and stores it in
 * result.element, which is null when the key is unset.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun readPreference(key: String, contextProvider: SettingsHolder, result: Ref.ObjectRef<Any?>) {
    val prefKey: Preferences.Key<String> = stringPreferencesKey(key)

    result.element = contextProvider.context.dataStore.data
        .map { it[prefKey] }
        .first()
}
