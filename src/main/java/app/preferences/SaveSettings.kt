/*
 * Forwards the holder and the preference list to SettingsHolder.save and returns its result
 * unchanged.
 */
package app.preferences

suspend fun saveSettings(settingsHolder: SettingsHolder, preferences: List<Any>): Any? {
    return SettingsHolder.save(settingsHolder, preferences)
}
