/*
 * Reads the string preference stored under key from the DataStore of settingsHolder's context. The
 * data flow is wrapped in a StringPreferenceFlow, and the function returns what
 * AnalyticsLogger.first gives for that flow.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey
import fh.AnalyticsLogger

suspend fun loadPreference(key: String, settingsHolder: SettingsHolder): Any? {
    var selectedValue: Any? = null

    val preferenceKey = stringPreferencesKey(key)
    val prefFlow = DataStoreProvider.getDataStore(settingsHolder.context).data

    val serializedPreferenceFlow = StringPreferenceFlow(prefFlow, preferenceKey, 1)

    selectedValue = AnalyticsLogger.first(serializedPreferenceFlow)

    return selectedValue
}
