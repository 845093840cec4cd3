package appstartup

import au.com.valbetec.arch.startup.StartupAction

/**
 * A startup check that blocks the app: a rooted device, maintenance, or a version below the
 * remote minimum. StartupOrchestrator sets the one flag that applies.
 */
data class StartupDialogAction(
    val isRootDetected: Boolean = false,
    val isUnderMaintenance: Boolean = false,
    val doesRequireUpdate: Boolean = false,
) : StartupAction()
