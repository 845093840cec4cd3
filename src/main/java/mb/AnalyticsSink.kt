package mb

/**
 * The debug settings' API URL as app/settings/SessionPrefs forwards it (the names it overrides):
 * set and read, as DebugPreferences' apiUrl.
 */
interface AnalyticsSink {
    fun setSessionId(value: String)
    fun sessionId(): String
}
