/*
 * Works like loadPreference, but builds its key with p_2.D1 and wraps the DataStore data in a
 * PreferenceFlow that also receives settingsHolder. It returns what AnalyticsLogger.first gives
 * for that flow.
 */
package app.preferences

import fh.AnalyticsLogger
import kotlin.jvm.internal.p_2

suspend fun readPreference(key: String, settingsHolder: SettingsHolder): Any? {
    var selectedValue: Any? = null
    val preferenceKey = p_2.D1(key)

    val serializedPreferenceFlow = DataStoreProvider.getDataStore(settingsHolder.context).data
    val preferenceFlow = PreferenceFlow(serializedPreferenceFlow, preferenceKey, settingsHolder, 0)

    selectedValue = AnalyticsLogger.first(preferenceFlow)

    return selectedValue
}
