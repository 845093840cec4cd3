/*
 * Keeps the analytics session id in the debug preferences' apiUrl field.
 */
package app.settings

import mb.AnalyticsSink

object SessionPrefs : AnalyticsSink {

    private val store = DebugPreferences()

    override fun setSessionId(value: String) { store.apiUrl = value }

    override fun sessionId() = store.apiUrl
}
