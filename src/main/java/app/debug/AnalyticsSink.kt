package app.debug

/**
 * The debug settings the debug menu reads and sets (app.settings.DebugPreferences): the API base URL
 * a debug build talks to. Written from its users: DebugPreferences (its `apiUrl`) and the debug menu.
 */
interface AnalyticsSink {
    var apiUrl: String
}
