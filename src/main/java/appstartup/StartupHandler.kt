package appstartup

import android.content.Intent
import au.com.valbetec.arch.startup.StartupAction
import kotlinx.coroutines.flow.Flow

/**
 * Runs the startup milestones (StartupOrchestrator) and reports where the launcher should go.
 */
interface StartupHandler {
    val startupEvents: Flow<StartupAction>

    suspend fun start(startIntent: Intent?, changes: Boolean)
}
