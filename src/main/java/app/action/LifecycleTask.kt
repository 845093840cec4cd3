/*
 * Performs the config sync, app background and app foreground work that an AppLifecycleObserver
 * schedules, as a Runnable selected by taskId. Each branch wraps its work in a try that logs any
 * Throwable through the instance logger instead of rethrowing it. Helpers are looked up in
 * InstanceRegistry on every run, so each branch works on the shared per-instance objects. The
 * config branch replaces sdkInstance.remoteConfig, and the other two branches read that value to
 * decide whether to continue.
 */
package app.action

import android.content.Context
import text.RemoteConfigHandler
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import fp.AppStateLogMessage
import sdk.SdkInstanceValidator
import gv.EventParams
import hk.EventHelper
import po.LogConfig
import app.dispatch3.CoreUtils
import app.logging2.ConfigErrorMessage
import remote.config.ConfigLogMessage
import uo.DeviceAttributeHandler

/**
 * Runs the config sync, app background or app foreground work of an [AppLifecycleObserver],
 * chosen by the task id.
 */
internal class LifecycleTask(
    private val observer: AppLifecycleObserver,
    private val context: Context,
    private val taskId: Int
) : Runnable {

    /**
     * Fixes taskId to ON_SYNC_CONFIG, so callers that pass only context and observer get the
     * config sync.
     */
    constructor(context: Context, observer: AppLifecycleObserver) : this(
        observer,
        context,
        ON_SYNC_CONFIG
    )

    override fun run() {
        when (taskId) {
            ON_SYNC_CONFIG -> {
                val remoteConfigHandler = RemoteConfigHandler()
                val sdkInstance = observer.sdkInstance
                try {
                    sdkInstance.logger.log(message = ConfigLogMessage(remoteConfigHandler, 2))
                    // A blank appId (empty or whitespace only) ends the sync after a log line, and
                    // no fetch is made.
                    if (sdkInstance.initConfig.appId.isBlank()) {
                        sdkInstance.logger.log(message = ConfigLogMessage(remoteConfigHandler, 3))
                    } else {
                        sdkInstance.logger.log(message = ConfigLogMessage(remoteConfigHandler, 4))
                        // Fetches only when the DeviceManager reports the SDK enabled; otherwise
                        // remoteConfig keeps its current value.
                        if (InstanceRegistry.getDeviceManager(context, sdkInstance).isSdkEnabled()) {
                            val config = remoteConfigHandler.fetchRemoteConfig(context, sdkInstance)
                            sdkInstance.remoteConfig = config
                            try {
                                // This read has its own try, so a failure here is logged with
                                // ConfigErrorMessage while the freshly fetched config stays
                                // assigned.
                                sdkInstance.remoteConfig.featureConfig.isEnabled
                            } catch (throwable: Throwable) {
                                sdkInstance.logger.log(1, throwable, ConfigErrorMessage.INSTANCE)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // NetworkRequestDisabledException is logged without its throwable (message id
                    // 5); any other error is logged with it (message id 6).
                    if (throwable is NetworkRequestDisabledException) {
                        sdkInstance.logger.log(1, message = ConfigLogMessage(remoteConfigHandler, 5))
                    } else {
                        sdkInstance.logger.log(1, throwable, ConfigLogMessage(remoteConfigHandler, 6))
                    }
                }
            }

            // Does nothing unless remoteConfig.isAppEnabled. When enabled, it runs
            // prepareForBackground, the exit handler, the MOE_APP_EXIT event and the session save,
            // in that order.
            ON_APP_BACKGROUND -> {
                val appStateHandler = observer.appStateHandler
                val sdkInstance = appStateHandler.sdkInstance
                try {
                    sdkInstance.logger.log(message = AppStateLogMessage(appStateHandler, 1))
                    if (sdkInstance.remoteConfig.isAppEnabled) {
                        appStateHandler.prepareForBackground()
                        InstanceRegistry.getLifecycleHandler(sdkInstance).appExitHandler.onAppExit(context)
                        InstanceRegistry.getLifecycleHandler(sdkInstance)
                            .trackEvent(context, "MOE_APP_EXIT", EventParams(29))

                        val lifecycleManager = InstanceRegistry.getLifecycleManager(context, sdkInstance)
                        val managerInstance = lifecycleManager.sdkInstance
                        managerInstance.logger.log(message = ro.SessionLogMessage(lifecycleManager, 5))
                        val managerContext = lifecycleManager.context
                        // Session bookkeeping needs the instance enabled. The manager is marked as
                        // not in the foreground, the session's lastInteractionTime is set to now,
                        // and the session is stored through DeviceManager; a null session skips
                        // both of the last steps.
                        if (CoreUtils.isInstanceEnabled(managerContext, managerInstance)) {
                            CoreUtils.onInstanceEnabled(managerContext, managerInstance)
                            lifecycleManager.isAppInForeground = false
                            val currentTimeMillis = System.currentTimeMillis()
                            val userSession = lifecycleManager.userSession
                            if (userSession != null) {
                                userSession.lastInteractionTime = currentTimeMillis
                            }
                            if (userSession != null) {
                                InstanceRegistry.getDeviceManager(managerContext, lifecycleManager.sdkInstance)
                                    .storeUserSession(userSession)
                            }
                        }

                        // Creates the validator for this instance if it is not there yet.
                        val pushHandlers = InstanceRegistry.pushHandlers
                        // Uses the same check, lock and recheck pattern as InstanceRegistry's
                        // getters, so this code creates at most one validator per instance id.
                        if (pushHandlers[sdkInstance.meta.instanceId] == null) {
                            synchronized(InstanceRegistry::class.java) {
                                val validator = pushHandlers[sdkInstance.meta.instanceId]
                                    ?: SdkInstanceValidator(context, sdkInstance)
                                pushHandlers[sdkInstance.meta.instanceId] = validator
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    sdkInstance.logger.log(1, throwable, AppStateLogMessage(appStateHandler, 2))
                }
            }

            else -> {
                // Any taskId other than 0 or 1 runs this foreground branch.
                val appStateHandler = observer.appStateHandler
                val sdkInstance = appStateHandler.sdkInstance
                try {
                    sdkInstance.logger.log(message = AppStateLogMessage(appStateHandler, 3))
                    // Runs before the enabled check, so it happens even when the instance is
                    // disabled.
                    appStateHandler.prepareForForeground(context)
                    if (CoreUtils.isInstanceEnabled(context, sdkInstance)) {
                        CoreUtils.onInstanceEnabled(context, sdkInstance)
                        InstanceRegistry.getLifecycleHandler(sdkInstance).onAppForeground(context)
                        // When remote config disables the app, foreground work stops after the
                        // lifecycle handler is told; no event, sync or attribute work follows.
                        if (!sdkInstance.remoteConfig.isAppEnabled) {
                            sdkInstance.logger.log(message = AppStateLogMessage(appStateHandler, 5))
                            return
                        }
                        EventHelper.trackEvent(
                            context,
                            "EVENT_ACTION_ACTIVITY_START",
                            EventParams(29),
                            sdkInstance.meta.instanceId
                        )
                        appStateHandler.syncOnForeground(context)
                        val deviceManager = InstanceRegistry.getDeviceManager(context, sdkInstance)
                        deviceManager.updateForegroundState()
                        appStateHandler.updateOnForeground(context)
                        if (deviceManager.isDebugLogEnabled()) {
                            sdkInstance.initConfig.logConfig = LogConfig(5, true)
                        }
                        // Resets the sync state once more than an hour has passed since the last sync.
                        val syncManager = InstanceRegistry.getDeviceManager(context, sdkInstance)
                        // For example, with the last sync at 1,000,000 ms and now at 4,700,000 ms,
                        // 3,600,000 + 1,000,000 = 4,600,000 < 4,700,000, so the state is reset. At
                        // exactly 4,600,000 nothing happens, because the test is strict.
                        if (60 * 60L * 1000 + syncManager.getLastSyncTime() < System.currentTimeMillis()) {
                            syncManager.resetSyncState()
                        }
                        com.google.crypto.tink.internal.t_2.B0(
                            context,
                            "deviceType",
                            CoreUtils.getDeviceType(context).name,
                            sdkInstance
                        )
                        DeviceAttributeHandler(sdkInstance, 0).syncAttributes(context)
                        return
                    }
                    // Reached only when CoreUtils.isInstanceEnabled returned false, since both
                    // enabled paths return earlier.
                    sdkInstance.logger.log(message = AppStateLogMessage(appStateHandler, 4))
                } catch (throwable: Throwable) {
                    sdkInstance.logger.log(1, throwable, AppStateLogMessage(appStateHandler, 6))
                }
            }
        }
    }

    companion object {
        /**
         * Any other value, such as 2, selects the foreground branch.
         */
        const val ON_SYNC_CONFIG = 0
        const val ON_APP_BACKGROUND = 1
    }
}
