package launch

/**
 * What an ActivityLauncher is asked to start; no caller names a member.
 */
interface LaunchRequest
