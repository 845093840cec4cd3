package appstartup

/**
 * One startup milestone's check (StartupOrchestrator runs one per milestone). It returns when the
 * milestone passes and throws an AppStartupExceptions case when it does not.
 */
interface StartupProcessor {
    suspend fun checkStartup()
}
