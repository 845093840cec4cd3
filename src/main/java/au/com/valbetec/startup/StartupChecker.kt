/*
 * Runs the startup checks in a fixed order and throws an AppStartupExceptions value at the first
 * failure. It subscribes for deep links, then checks root status when remote config enables it,
 * then reads the maintenance flag, and last compares the built-in version with the configured
 * minimum.
 */
package au.com.valbetec.startup

import appstartup.StartupProcessor
import app.bank.linking.LazyState
import app.callback.ConfigStore
import app.text.IsUnderMaintenanceKey
import app.text.MinimumAppVersionKey
import configkeys.RootCheckKey
import devicesecurity.RootDetection
import logging.Logger

class StartupChecker(
    val appConfigRepo: ConfigStore,
    val appsflyerInteractor: LazyState,
) : StartupProcessor {
    override suspend fun checkStartup() {
        appsflyerInteractor.subscribeForDeepLink()

        // The root check flag is fetched twice; only the second result is used
        appConfigRepo.fetchConfiguration(Boolean::class, RootCheckKey)

        // Throw exception in case of rooted device
        val isRootedDetectionOn =
            appConfigRepo.fetchConfiguration(Boolean::class, RootCheckKey)
        if (isRootedDetectionOn) {
            // A root check that throws is logged and treated as not rooted, so startup goes on.
            val isDeviceRooted = try {
                RootDetection.isDeviceRooted()
            } catch (e: Exception) {
                Logger.logError(e)
                false
            }
            if (isDeviceRooted) {
                throw AppStartupExceptions.RootedDevice
            }
        }
        val isUnderMaintenance =
            appConfigRepo.fetchConfiguration(Boolean::class, IsUnderMaintenanceKey.INSTANCE) as Boolean
        if (isUnderMaintenance) {
            throw AppStartupExceptions.AppUnderMaintenance
        }
        val currentAppVersion = "4.20.33".split(".", "-")
            .map { it.toIntOrNull() ?: 0 }
            .take(3)
        val minimumAppVersion =
            appConfigRepo.fetchConfiguration(String::class, MinimumAppVersionKey.INSTANCE)
                .split(".", "-").map { it.toIntOrNull() ?: 0 }.take(3)

        // Both versions are split on dots and hyphens; non-numeric parts become 0, and only three
        // parts are compared, with absent parts padded to 0. For example, a minimum of "4.21"
        // becomes 4.21.0, which is above 4.20.33, so AppRequiresUpdate is thrown.
        val versionComparison = run {
            for (i in 0 until 3) {
                val currentAppVersion = currentAppVersion.elementAtOrElse(i) { 0 }
                val minimumAppVersion = minimumAppVersion.elementAtOrElse(i) { 0 }
                when {
                    currentAppVersion < minimumAppVersion -> return@run -1
                    currentAppVersion > minimumAppVersion -> return@run 1
                }
            }
            0
        }
        if (versionComparison < 0) {
            throw AppStartupExceptions.AppRequiresUpdate
        }
    }
}
