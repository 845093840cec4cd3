/*
 * Handles actions that arrive with push notifications and in-app campaigns for one SDK instance,
 * and decides whether an in-app campaign may be shown. It also prepares outgoing batches and
 * compliance state. Each action method first checks that the ActiveEvent has the matching subtype,
 * and logs and returns if it does not. It then passes the data to LockObject, the push listener,
 * the system NotificationManager or AlarmManager, or the ThemeColors tracking calls.
 * getCampaignStatus runs its checks in a fixed order and returns the first failure, so that order
 * decides which status a caller sees. prepareBatch calls enrichBatch only when the batch has no
 * request id yet, so a second call on the same batch keeps the first id.
 */
package app.action

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.moengage.core.internal.push.PushManager
import com.moengage.inapp.internal.InAppHandlerImpl
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import app.actions.ActiveEvent
import app.actions.NavigationAction
import app.background.BackgroundData
import app.batch.BatchDataModel
import app.campaign.CampaignPayload
import app.campaign.EventDelayTrigger
import app.config.ComplianceConfig
import app.config.ForegroundStrategy
import app.config.ModuleInfoHolder
import app.config.RemoteConfigDefaults
import app.device.LocalPreferences
import app.devices.DeviceManager
import app.identifiers.AdvertisingIdHolder
import app.logging2.CardHandlerLoader
import app.dispatch3.CoroutineUtils
import app.handlers2.SdkInstanceHelper
import app.meta.MetaPayload
import app.modules.InAppManager
import app.payload.PayloadUtils
import app.preferences.DataDevPreferences
import app.push.LockObject
import app.util2.EventParams
import app.pelrotro.PelroTroHandlerProvider
import app.sdk.ComplianceType
import app.sdk.EvaluatorCompat
import app.sdk.SdkInstance
import app.state.GlobalState
import app.status.CampaignStatus
import app.tasks.ComplianceTask
import app.time.TimeUtils
import app.ui.SwitchLambda
import lambdas.ThemeColors
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Collections
import kotlin.text.isNullOrBlank

/**
 * Wraps one SdkInstance. The stage value only picks the tag string, and any stage outside 0 to 4
 * gets the stage 0 tag, so an unknown stage logs under the compliance helper name.
 */
class ActionHandler(val sdkInstance: SdkInstance, stage: Int){
    // stage selects the log tag of the helper this instance serves
    val tag = when(stage){
        0 -> "Core_ComplianceHelper"
        1 -> "Core_BatchUpdater"
        2 -> "Core_ApplicationLifecycleHandler"
        3 -> "InApp_6.8.0_Evaluator"
        4 -> "PushBase_6.9.1_ActionHandler"

        else -> "Core_ComplianceHelper"
    }


    /**
     * Opens the link carried by a deep link action if it is valid.
     */
    fun handleDeepLink(activity: Activity, action: ActiveEvent) {
        // Every action method starts with this subtype check. An event of the wrong subtype is
        // logged and ignored, not thrown, so callers can pass any ActiveEvent to any of these
        // methods.
        if (action !is ActiveEvent.DeepLink) {
            sdkInstance.logger.log(1, block = { "$tag handleDeepLink() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag handleDeepLink() : Action: $action" })
        val navigationLink = action.link
        // A null or blank link ends the call without logging, unlike a link that fails the
        // validity check below.
        if (navigationLink.isNullOrBlank()) return
        if (!LockObject.isValidLink(navigationLink)) {
            sdkInstance.logger.log(1, block = { "$tag handleDeepLink() : Not a valid link" })
            return
        }
        LockObject.openLink(activity, navigationLink)
    }

    /**
     * Hands the custom payload of the action to the push message listener.
     */
    fun handlePayloadAction(context: Context, action: ActiveEvent) {
        if (action !is ActiveEvent.Payload) {
            sdkInstance.logger.log(1, block = { "$tag handlePayloadAction() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag handlePayloadAction() : Action: $action" })


        // LockObject.initialise() runs before getListener here and again in
        // handleNavigationAction, so the listener is looked up only after LockObject has been
        // initialised.
        LockObject.initialise()
        val pushHandler = LockObject.getListener(sdkInstance)

        val pushPayload = action.payload
        pushHandler.handleCustomAction(context, pushPayload)
    }

    /**
     * Cancels the notification with the id carried by the action.
     */
    fun dismissNotification(context: Context, action: ActiveEvent) {
        if (action !is ActiveEvent.Dismiss) {
            sdkInstance.logger.log(1, block = { "$tag dismissNotification() : Not a valid action" })
            return
        }

        val notificationId = action.id

        // Only ids below -1 return early, so -1 and every larger id reach cancel on the
        // NotificationManager.
        if (notificationId < -1) return
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Returns true when the trigger's config value is null or an empty JSON object, so a trigger
     * without a filter matches any attributes. Otherwise EvaluatorCompat judges the attributes
     * against that object. Any exception yields false, including a ClassCastException when the
     * value is not a JSONObject.
     */
    fun matchesCondition(condition: EventDelayTrigger, eventAttributes: JSONObject): Boolean = try {
        sdkInstance.logger.log(block = { "$tag matchesCondition() : Attributes: $eventAttributes" })
        if (condition.config.value as JSONObject? == null || (condition.config.value as JSONObject).length() == 0) {
            true
        } else {
            EvaluatorCompat(condition.config.value as JSONObject, eventAttributes).evaluate()
        }
    } catch(e: Exception) {
        sdkInstance.logger.log(1, e, block = { "$tag matchesCondition() : " })
        false
    }

    /**
     * Check if campaign is valid.
     * In-case of success, [CampaignStatus.SUCCESS] is returned, else respective failure code is returned
     *
     * @return CampaignStatus status of the campaign.
     */
    fun getCampaignStatus(
        inAppCampaign: CampaignPayload,
        availableTags: Set<*>?,
        currentActivityName: String,
        globalState: GlobalState,
        orientation: Int,
        isPopupActive: Boolean
    ): CampaignStatus {
        // state is the campaign's meta and supplies orientations, expiry, trigger and capping
        // rules. metaPayload is the campaign itself and supplies the shown counter.
        val state = inAppCampaign.meta
        val metaPayload = inAppCampaign

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Meta: $state, state: ${metaPayload.counter}" })


        // A meta status of 2 counts as served only while a popup is active. Otherwise the campaign
        // goes on to the checks below.
        if (state.status == 2 && isPopupActive) {
            sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Campaign purpose served: $state" })
            return CampaignStatus.CAMPAIGN_PURPOSE_SERVED
        }

        if (!SdkInstanceHelper.isOrientationSupported(orientation, state.supportedOrientations)) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Orientation $orientation not supported: $state" })
            return CampaignStatus.ORIENTATION_NOT_SUPPORTED
        }

        // The in-app config is cast to ModuleInfoHolder. A blocked activity name stops the
        // campaign before any time check runs.
        if ((this.sdkInstance.remoteConfig.inAppConfig as ModuleInfoHolder).blockedActivityList.contains(currentActivityName)) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Activity is blocked: $currentActivityName" })
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Blocked on screen: $state" })
            return CampaignStatus.BLOCKED_ON_SCREEN
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Screen check passed" })
        val deliveryControl = state.deliveryControl
        // Example: lastShowTime 1000, globalDelay 900 and timestamp 1500 give 1900 > 1500, so
        // GLOBAL_DELAY is returned unless the campaign's frequency capping disables the delay. The
        // three values only need to share one unit.
        if (globalState.lastShowTime + globalState.globalDelay > globalState.timestamp &&
            !deliveryControl.frequencyCapping.isDelayDisabled
        ) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Global delay not passed: $state" })
            return CampaignStatus.GLOBAL_DELAY
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Global delay check passed" })
        // An expiry equal to the current timestamp still passes, and only a strictly earlier
        // expiry fails.
        if (state.expiry < globalState.timestamp) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Campaign expired" })
            return CampaignStatus.EXPIRY
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Expiry check passed" })
        // A null screen name lets the campaign show on any activity.
        if (inAppCampaign.meta.trigger.screen.name != null && inAppCampaign.meta.trigger.screen.name != currentActivityName) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Invalid screen: $state" })
            return CampaignStatus.INVALID_SCREEN
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Screen name check passed" })
        val contexts = inAppCampaign.meta.trigger.screen.contexts
        // This check applies only when the campaign lists contexts. Null tags then fail without a
        // log entry, and other tags must share at least one element with the contexts. For
        // example, tags {home} against contexts {home, cart} pass, while {profile} fails.
        if (!contexts.isNullOrEmpty()) {
            if (availableTags == null) {
                return CampaignStatus.INVALID_CONTEXT
            }
            if (Collections.disjoint(availableTags, inAppCampaign.meta.trigger.screen.contexts)) {
                sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Invalid context: $state" })
                return CampaignStatus.INVALID_CONTEXT
            }
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Context check passed" })
        // A maxCount of 0 or less means there is no cap. With maxCount 3 and a shown count of 3,
        // the campaign is refused.
        if (deliveryControl.frequencyCapping.maxCount > 0 && metaPayload.counter.count >= deliveryControl.frequencyCapping.maxCount) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Max count reached: $state" })
            return CampaignStatus.MAX_COUNT
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Max count check passed" })
        // Example: lastShown 100 plus delay 50 is 150, which is greater than timestamp 140, so
        // CAMPAIGN_DELAY is returned. At timestamp 150 the check passes. Unlike the global delay
        // check, this one does not consult isDelayDisabled.
        if (metaPayload.counter.lastShown + deliveryControl.frequencyCapping.delay > globalState.timestamp) {
            sdkInstance.logger.log(3, block = { "$tag getCampaignStatus() : Campaign delay not passed: $state" })
            return CampaignStatus.CAMPAIGN_DELAY
        }

        sdkInstance.logger.log(block = { "$tag getCampaignStatus() : Campaign delay check passed" })

        return CampaignStatus.SUCCESS
    }


    /**
     * Passes the navigation details of the action to the push message listener.
     */
    fun handleNavigationAction(activity: Activity, action: ActiveEvent) {
        if (action !is ActiveEvent.Navigation) {
            sdkInstance.logger.log(1, block = { "$tag handleNavigationAction() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag handleNavigationAction() : Action: $action" })

        // The name, target, extras and campaign id are wrapped in one NavigationAction parcelable
        // under a fixed key, with the default-action flag set to false. The bundle goes to the
        // listener's l method together with the activity.
        val extrasBundle = Bundle()

        val navAction = action.name
        val navTarget = action.target
        val navExtras = action.extras
        val navCampaignId = action.campaignId
        extrasBundle.putParcelable(
            "moe_navAction",
            NavigationAction(navExtras, navCampaignId, navAction, navTarget)
        )
        extrasBundle.putBoolean("moe_isDefaultAction", false)




        LockObject.initialise()
        val pushHandler = LockObject.getListener(sdkInstance)

        pushHandler.l(activity, extrasBundle)
    }

    /**
     * Tells each optional module that the app opened. The in-app, PelroTro and push-base handlers
     * may be null and are then skipped, while CardHandlerLoader is initialised every time.
     */
    fun onAppOpen(context: Context) {
        val inAppTaskHandler: InAppHandlerImpl? = InAppManager.inAppHandler
        inAppTaskHandler?.onAppOpen(context, this.sdkInstance)

        PelroTroHandlerProvider.pelroTroHandler?.onAppOpen(context, this.sdkInstance)

        CardHandlerLoader.initialise(context, this.sdkInstance)

        PushManager.b?.let { pushBaseHandler ->
            pushBaseHandler.updateNotificationPermission(context, this.sdkInstance)
            }

    }

    fun processPendingTasks() {
        BackgroundData(CoroutineUtils.getHandler(this.sdkInstance), 0)
        for (element in InstanceRegistry.getCache(this.sdkInstance).tasks) {
            try {
                throw NullPointerException()
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e, block = { "$tag processPendingTasks() : " })
            }
        }
    }

    /**
     * Show reminder dialog
     */
    fun showRemindLaterDialog(activity: Activity, action : ActiveEvent) {
        if (action !is ActiveEvent.RemindLater) {
            sdkInstance.logger.log(1, block = { "$tag showRemindLaterDialog() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag showRemindLaterDialog() : Action: $action" })
        // If there is no intent or no extras, the dialog has no arguments and is not shown.
        // Otherwise the extras, with the remind-later time added as a string, become the
        // fragment's arguments.
        val intent = activity.intent ?: return
        val pushIntentExtras = intent.extras ?: return
        pushIntentExtras.putString("remindLater", action.time.toString())
        val laterFragment = LaterDialogFragment()
        // The activity is cast to both PushClickDialogTracker and FragmentActivity. An activity
        // that is not both throws ClassCastException, and this method does not catch it.
        laterFragment.setItemSelected(activity as PushClickDialogTracker)
        laterFragment.arguments = pushIntentExtras
        laterFragment.show((activity as FragmentActivity).supportFragmentManager, "laterDialog")

    }

    fun handleRedirect(activity: Activity, action : ActiveEvent) {
        if (action !is ActiveEvent.Redirect) {
            sdkInstance.logger.log(1, block = { "$tag handleRedirect() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag handleRedirect() : Action: $action" })

        val redirectionUrl = action.url
        LockObject.openRedirect(activity, redirectionUrl)
    }

    fun scheduleRenotify(activity: Activity, action : ActiveEvent) {
        if (action !is ActiveEvent.Renotify) {
            sdkInstance.logger.log(1, block = { "$tag scheduleRenotify() : Not a valid action" })
            return
        }
        val intent = activity.intent ?: return
        val sourceExtras = intent.extras ?: return
        // The re-notify flag and source marker are put on the extras before the hours check, so
        // they are set even when no alarm ends up scheduled.
        sourceExtras.putBoolean("moe_re_notify", true)
        sourceExtras.putString("moe_n_r_s", "moe_source_r_l_s")
        sdkInstance.logger.log(block = { "$tag scheduleRenotify() : Action: $action" })
        val hours = action.hours
        val context = activity.applicationContext
        // Only values from 0 to 25 hours inclusive schedule an alarm. Any other value leaves the
        // method with nothing scheduled.
        if(hours in 0..25) {
            val intent = Intent(context, MoEPushReceiver::class.java)
            // After PayloadUtils.clean, the action id and action keys are removed. The broadcast
            // intent then carries the notification extras without the clicked action.
            val trimmedExtras = PayloadUtils.clean(sourceExtras)
            trimmedExtras.remove("moe_action_id")
            trimmedExtras.remove("moe_action")
            intent.putExtras(trimmedExtras)
            intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            // The request code is the current millisecond time truncated to Int, and that value
            // can be negative after truncation.
            val pIntent = CoroutineUtils.getBroadcast(
                activity.applicationContext,
                System.currentTimeMillis().toInt(),
                intent
            )
            // Example: at 10:00 with hours set to 3, the alarm is set for 13:00 local time.
            // RTC_WAKEUP wakes the device to deliver the broadcast to the push receiver.
            val bufferCalendar = Calendar.getInstance()
            bufferCalendar.add(Calendar.HOUR_OF_DAY, hours)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, bufferCalendar.timeInMillis, pIntent)
            return
        }
    }

    fun trackEventOrAttribute(context: Context, action : ActiveEvent) {
        if (action !is ActiveEvent.Track) {
            sdkInstance.logger.log(1, block = { "$tag trackEventOrAttribute() : Not a valid action" })
            return
        }
        sdkInstance.logger.log(block = { "$tag trackEventOrAttribute() : Action: $action" })
        val type = action.type
        val name = action.name
        val value = action.value
        val accountMeta = this.sdkInstance.accountInfo
        // Both type and name must be non-blank. Otherwise nothing is tracked and nothing is
        // logged.
        if (type.isNullOrBlank() || name.isNullOrBlank()) return
        if (type == "event") {
            // An event carries the value under the key valueOf only when the value is non-blank. A
            // user attribute only needs a non-null value, so a blank string is still tracked as an
            // attribute.
            val property = EventParams(29)
            if (!value.isNullOrBlank()) property.add(value, "valueOf")
            ThemeColors.trackEvent(context, name, property, accountMeta.appId)
        } else if (type == "userAttribute") {
            if (value == null) return
            ThemeColors.trackAttribute(context,name,value,accountMeta.appId)
        } else sdkInstance.logger.log(block = { "$tag trackEventOrAttribute() : Not a valid track type" })
    }

    /**
     * Compares the stored advertising id and app set scope with freshly fetched ones, and tracks
     * and stores each value only when it changed. Nothing happens when GAID tracking is off or the
     * fetch returns null, and any throwable is logged.
     */
    fun syncAdvertisingIds(context: Context) {
        try {
            val repository = InstanceRegistry.getRepository(context, sdkInstance)
            if (!repository.getDeviceIdentifierTracking().isGaidTrackingEnabled) return
            val advertisingIdHolder = AdvertisingIdHolder(repository.getStoredGaid(), repository.getStoredAppSetIdScope(), 3)
            val latestHolder = LocalPreferences.fetchGaid(context) ?: return
            val gaid = latestHolder.gaid

            // A blank fetched id never replaces the stored id.
            if (!gaid.isBlank() && gaid != advertisingIdHolder.gaid) {
                ThemeColors.trackAttribute(
                    context,
                    "MOE_GAID",
                    gaid,
                    sdkInstance.accountInfo.appId
                )
                repository.cacheGaid(gaid)
            }

            val lastIsLat = advertisingIdHolder.appSetIdScope
            val newIsLat = latestHolder.appSetIdScope

            // The scope comparison runs whether or not the id changed, so a changed scope is
            // tracked and stored even when the id is the same.
            if (newIsLat == lastIsLat) return

            ThemeColors.trackAttribute(
                context,
                "MOE_ISLAT",
                newIsLat.toString(),
                sdkInstance.accountInfo.appId
            )
            repository.storeAppSetId(newIsLat)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, block = { "$tag syncAdvertisingIds() : " })
        }
    }

    /**
     * Rebuilds the batch's meta object from its existing bid, request_time and dev_pref, and
     * generates a fresh id or timestamp where a value is missing. It then sets MOE-REQUEST-ID to
     * the hash of bid, request time and device id joined together. If reading meta fails, the
     * error is logged and fresh values are used.
     */
    @Throws(JSONException::class)
    fun enrichBatch(batchJson: JSONObject, identifiers: DeviceManager) {
            sdkInstance.let { sdkInstance ->
            val metaPayload = try {
                if (batchJson.has("meta")) {
                    val jsonObject = batchJson.getJSONObject("meta")
                    val devPreferences = if (jsonObject.has("dev_pref")) {
                        val devPrefObject = jsonObject.getJSONObject("dev_pref")
                        // The dev preference flag is true whenever dev_pref contains an e_t_p key,
                        // whatever that key's value is.
                        DataDevPreferences(devPrefObject.has("e_t_p"))
                    } else null
                    MetaPayload(
                        devPreferences = devPreferences,
                        bid = jsonObject.optString("bid", ""),
                        requestTime = jsonObject.optString("request_time", ""),
                        isMetaEnabled = InstanceRegistry.getConfig(sdkInstance).isBatchingEnabled
                    )
                } else null
            } catch (e: Exception) {
                sdkInstance.logger.log(1, e, block = { "$tag enrichBatch() : " })
                null
            } ?: MetaPayload(
                null,
                CoroutineUtils.generateId(),
                TimeUtils.timestamp(),
                InstanceRegistry.getConfig(sdkInstance).isBatchingEnabled
            )


            // These assignments fill blanks left by a meta object that was present but had an
            // empty bid or request_time.
            if (metaPayload.bid.isNullOrBlank()) {
                metaPayload.bid = CoroutineUtils.generateId()
            }
            if (metaPayload.requestTime.isNullOrBlank()) {
                metaPayload.requestTime = TimeUtils.timestamp()
            }


            // Example: bid b1, request time t1 and device id d1 give the string b1t1d1, which is
            // then hashed.
            val requestId = metaPayload.bid.toString() +
                    metaPayload.requestTime +
                    identifiers.id
            val builder = JSONObject().apply {
                put("bid", metaPayload.bid)
                put("request_time", metaPayload.requestTime)
                metaPayload.devPreferences?.let {
                    val dev = it
                    val devObjBuilder = JSONObject()
                    // e_t_p is written back only when shouldTrackCTPW is true, and then with the
                    // value false. Without it, the object stays empty and dev_pref is left out of
                    // the rebuilt meta.
                    if (dev.shouldTrackCTPW) {
                        devObjBuilder.put("e_t_p", false)
                    }
                    if (devObjBuilder.length() > 0) {
                        put("dev_pref", devObjBuilder)
                    }
                }
            }
            // The old meta is replaced as a whole, so any keys other than bid, request_time and
            // dev_pref are dropped.
            batchJson.put("meta", builder)
            batchJson.put("MOE-REQUEST-ID", PayloadUtils.hash(requestId))
        }
    }

    fun prepareBatch(
        context: Context,
        batch: BatchDataModel
    ): BatchDataModel {
        try {
            val data = batch.data
            // A batch that already has a request id is returned unchanged, so its id is not
            // regenerated on a later call.
            if (data.has("MOE-REQUEST-ID")) {
                sdkInstance.logger.log(
                    block = { "$tag prepareBatch() : Batch already has a request id" }
                )
                return batch
            }
            sdkInstance.logger.log(block = { "$tag prepareBatch() : Adding request id to batch" })
            val repository = InstanceRegistry.getRepository(context, sdkInstance)
            enrichBatch(data, repository.deviceManager)
            batch.data = data
            // The repository is updated only when entryId is not -1. Otherwise the enriched data
            // exists only on the returned object.
            if (batch.entryId != -1L) {
                repository.updateBatch(batch)
            }
        } catch (e: Exception) {
            // On failure the error is logged and the batch is still returned, possibly without a
            // request id.
            sdkInstance.logger.log(1, e, block = { "$tag prepareBatch() : " })
        }
        return batch
    }

    /**
     * Creates a stage 0 handler that shares this sdkInstance, so its log lines carry the
     * compliance tag. That handler is what both submitted tasks receive.
     */
    fun initCompliance(context: Context) {
        val devicePreferences = InstanceRegistry.getRepository(context, sdkInstance).getDevicePreferences()
        val complianceHandler = ActionHandler(sdkInstance, 0)
        if (devicePreferences.shouldTrackCTPW) {
            complianceHandler.sdkInstance.logger.log(block = { "${complianceHandler.tag} initCompliance() : Updating compliance config" })
            val remoteConfig = complianceHandler.sdkInstance.remoteConfig
            // The cast assumes gdprConfig is a ComplianceConfig. The enabled flag and categories
            // are copied into the new config, the second flag is set to false, and the foreground
            // strategy takes the default sync value.
            val complianceConfig = remoteConfig.gdprConfig as ComplianceConfig

            remoteConfig.gdprConfig =
                ComplianceConfig(
                    complianceConfig.enabled,
                    false,
                    complianceConfig.categories,
                    ForegroundStrategy(RemoteConfigDefaults.foregroundSync)
                )

            complianceHandler.sdkInstance.taskHandler.submit(
                SwitchLambda(9, context, complianceHandler)
            )
        }

        // This check runs whether or not the preference branch ran, so one call can submit both
        // tasks.
        if (!CoroutineUtils.isSdkEnabled(context, sdkInstance)) {
            sdkInstance.logger.log(block = { "$tag initCompliance() : SDK is not enabled" })
            complianceHandler.sdkInstance.taskHandler.submit(
                ComplianceTask(complianceHandler, context, ComplianceType.OTHER, 23)
            )
        }
    }
}
