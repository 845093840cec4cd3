/*
 * Sets up the MoEngage SDK for the application, then routes push tokens, push payloads,
 * notification permission requests and in-app context changes to the SDK's default instance. When
 * InstanceRegistry has no default instance, the routing methods only write a log and return.
 * setContexts and resetDefaults share the context set kept per instance through SdkInstanceHelper:
 * setContexts replaces it with one name, and resetDefaults empties it.
 */
package app.push2

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import com.moengage.core.MoEngage
import config.ActionConfig
import config.AppKeys
import config.LogConfig
import config.PushConfig
import config.SkewConfig
import config.StorageConfig
import helpers.PermissionLog
import helpers.SdkHelper
import app.inapp2.ShowInAppNotReadyMessage
import instance.AppCredentials
import instance.SdkInstance
import integration.SyncMode
import jobs.JobRecord
import kotlin.jvm.internal.p_2
import logging.Logger
import messages.LogMessages
import permission.StringResources
import push.AuthManager
import pushtoken.UninitializedLog
import app.action.InstanceRegistry
import registry.SdkHolder
import remote.config.RemoteConfigProvider
import setup.AuthProvider
import startup.SdkInitTask
import startup.SdkTask
import app.handlers2.SdkInstanceHelper
import tasks.InitialiseTask
import tracking.Tracker

/**
 * Holds only the application, which initialise hands to AuthProvider and the permission request
 * passes to the self-flow launchers.
 */
class MoEngageManager(val application: Application) {
    /**
     * This is always true, so registerPushToken always attempts registration, and LogConfig is always
     * built with true.
     */
    val sdkEnabled = true

    /**
     * Builds the configuration on an AuthProvider and wraps it in MoEngage. Then, under the
     * initializer's lock, it checks the app id and builds an SdkInstance. Only if InstanceRegistry
     * accepts that instance does it queue the INITIALISATION job, attach SdkHolder unless the
     * integration is SEGMENT, and register Tracker.
     */
    fun initialise() {
        val builder = AuthProvider(application)
        builder.config.actionConfig = ActionConfig(PushConfig(true))
        builder.config.skewConfig = SkewConfig(
            AppKeys(
                "eyJrZXkiOiIrd0NaYjExWTBBNnU1VU5uNjg3T2VZMmNxVFdsUVlaMENieXhLTmZDeGIwPSIsInZlcnNpb24iOiJWMSJ9",
                "eyJrZXkiOiIrd0NaYjExWTBBNnU1VU5uNjg3T2VZMmNxVFdsUVlaMENieXhLTmZDeGIwPSIsInZlcnNpb24iOiJWMSJ9",
                true
            )
        )
        builder.config.moduleConfig.storageConfig = StorageConfig()
        builder.config.moduleConfig.logConfig = LogConfig(sdkEnabled)
        val engage = MoEngage(builder)
        val initializer = MoEngage.b
        // Holding initializer.lock keeps the debug flag, the app id rewrite and the instance
        // registration from interleaving with any other block that holds the same lock.
        synchronized(initializer.lock) {
            val engageBuilder = engage.a
            val applicationContext = engageBuilder.application.applicationContext
            // Flag 2 marks a debuggable application
            p_2.c = (applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // A blank app id throws IllegalStateException out of initialise before any SdkInstance
            // is built. The synchronized block releases the lock as the exception leaves.
            if (engageBuilder.appId.isBlank()) {
                throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
            }
            val setupConfig = engageBuilder.config
            var appId = engageBuilder.appId
            if (appId.isBlank()) {
                throw IllegalStateException("App-id cannot be blank.")
            }
            // Debug builds register under a marked app id
            if (p_2.c) {
                appId = appId + "_DEBUG"
            }
            // For an app id of ABC on a debuggable build, setupConfig.appId becomes ABC_DEBUG.
            setupConfig.appId = appId
            val sdkInstance = SdkInstance(
                AppCredentials(engageBuilder.appId),
                engageBuilder.config,
                RemoteConfigProvider.defaultConfig()
            )
            // When addInstance returns false, nothing is scheduled or attached, and only a log is
            // written.
            if (!InstanceRegistry.addInstance(sdkInstance)) {
                SdkHelper.log(0, SdkInitTask(initializer, sdkInstance, 0), 3)
            } else {
                // Hands the InitialiseTask to the instance's task handler as a job named
                // INITIALISATION, together with the builder, the MoEngage object and the
                // application context.
                sdkInstance.taskHandler.execute(
                    JobRecord(
                        "INITIALISATION",
                        true,
                        InitialiseTask(sdkInstance, initializer, engage, applicationContext, 5)
                    )
                )
                if (engageBuilder.config.integration != SyncMode.SEGMENT) {
                    SdkHolder.forInstance(sdkInstance).attach(engageBuilder.application)
                }
                Tracker.register(engageBuilder.application)
                // Any failure while printing these startup logs is caught and logged through the
                // instance logger, so it does not escape initialise.
                try {
                    Logger.print(sdkInstance.logger, 3, SdkTask(initializer, 1), 2)
                    Logger.print(sdkInstance.logger, 3, SdkInitTask(initializer, sdkInstance, 1), 2)
                    Logger.print(sdkInstance.logger, 3, SdkTask(initializer, 2), 2)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, SdkTask(initializer, 3))
                }
            }
        }
    }

    fun registerPushToken(
        context: Context,
        token: String
    ) {
        // Registration runs only while the SDK is enabled. Without a default instance the token
        // is dropped and only a log is written.
        if (sdkEnabled) {
            val pushTokenHelper = SdkHelper.pushTokenHelper()
            val instance = InstanceRegistry.defaultInstance
            if (instance == null) {
                SdkHelper.log(0, UninitializedLog(pushTokenHelper, 1), 3)
            } else {
                // The token is registered for the default instance with the source label App.
                AuthManager.forInstance(instance).registerToken(context, token, "App")
            }
        }
    }

    /** Whether a message is the SDK's (the messaging service hands those to [send]). */
    fun isFromMoEngage(data: Map<String, String>) = SdkHelper.pushTokenHelper().isFromMoEngagePlatform(data)

    /** Hands the SDK's message to it; without a default instance it is dropped with a log. */
    fun send(context: Context, data: Map<String, String>) {
        val instance = InstanceRegistry.defaultInstance
        if (instance == null) {
            SdkHelper.log(0, UninitializedLog(SdkHelper.pushTokenHelper(), 2), 3)
        } else {
            // The payload goes to the default instance's AuthManager together with the caller's
            // context.
            AuthManager.forInstance(instance).passPushPayload(context, data)
        }
    }

    /**
     * On API levels below 33 only a log is written. Otherwise useNewFlow picks launchSelfFlow or
     * launchSelfFlowLegacy, and each launcher gets a bundle with flow set to self and catches its
     * own failure with a log. The outer catch logs anything else that fails in the request.
     */
    fun requestNotificationPermission(useNewFlow: Boolean) {
        val permissionHelper = SdkHelper.permissionHelper()
        try {
            // The runtime permission exists from API level 33 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                SdkHelper.log(0, PermissionLog(permissionHelper, 2), 3)
            } else if (useNewFlow) {
                try {
                    SdkHelper.log(0, LogMessages.requestingPermission, 3)
                    val inAppDetail = Bundle().apply {
                        putString("flow", "self")
                    }
                    StringResources.launchSelfFlow(application, inAppDetail)
                } catch (e: Throwable) {
                    SdkHelper.logError(1, e, LogMessages.requestPermissionFailed)
                }
            } else {
                try {
                    SdkHelper.log(0, LogMessages.requestingPermissionLegacy, 3)
                    val inAppDetail = Bundle().apply {
                        putString("flow", "self")
                    }
                    StringResources.launchSelfFlowLegacy(application, inAppDetail)
                } catch (e: Throwable) {
                    SdkHelper.logError(1, e, LogMessages.requestPermissionLegacyFailed)
                }
            }
        } catch (e: Throwable) {
            SdkHelper.logError(1, e, PermissionLog(permissionHelper, 3))
        }
        SdkHelper.permissionHelper()
        // Runs after the request on every path, including API levels below 33 and failed launches,
        // so the permission state is synced with the application each time.
        SdkHelper.notificationHelper().syncPermissionState(application)
    }

    /**
     * Replaces the default instance's contexts with a set holding only the given name, then calls
     * showInApp on that instance's in-app controller. With no default instance, the set is not
     * stored and only the not-ready message is logged.
     */
    fun setContexts(
        context: Context,
        contextNameInMoEngage: String
    ) {
        SdkHelper.inAppHelper()
        val contexts = setOf(contextNameInMoEngage)

        InstanceRegistry.defaultInstance?.also {
            SdkInstanceHelper.contextStateFor(it).contexts = contexts
        }

        val inAppHelper = SdkHelper.inAppHelper()
        val instanceToUse = InstanceRegistry.defaultInstance
        if (instanceToUse == null) {
            SdkHelper.log(0, ShowInAppNotReadyMessage(inAppHelper, 0), 3)
        } else {
            SdkInstanceHelper.inAppControllerFor(instanceToUse).showInApp(context)
        }
    }

    /**
     * Empties the default instance's context set, undoing setContexts. With no default instance it
     * does nothing.
     */
    fun resetDefaults() {
        SdkHelper.inAppHelper()
        InstanceRegistry.defaultInstance?.also {
            SdkInstanceHelper.contextStateFor(it).contexts = emptySet()
        }
    }
}
