/*
 * Runnable that performs one of three in-app jobs, chosen by mode, for a given context and
 * SdkInstance. Mode 0 finds the active campaign, builds its payload and shows it. Mode 1 refreshes
 * data and runs a sync based on stored timestamps. Any other mode syncs through a controller and
 * resets the repository. Each branch catches Exception and logs it, so run() always returns
 * normally when an Exception is raised.
 */
package app.handlers2

import android.content.Context
import app.action.ActionHandler
import app.inapp.TaskLogMessage
import app.model.EvaluateActionTriggerCoroutine
import app.payload.NotificationPayload
import app.repository.InvestmentEntries
import app.sdk.SdkInstance
import app.util.CoroutineLauncher

/**
 * Runs one of several in-app background jobs, selected by [mode].
 */
class SdkBackgroundTask(
    val context: Context,
    val sdkInstance: SdkInstance,
    val mode: Int
) : Runnable {

    /**
     * Defaults mode to 2, which runs the else branch of run().
     */
    constructor(context: Context, sdkInstance: SdkInstance) : this(context, sdkInstance, 2)

    override fun run() {
        when (this.mode) {
            0 -> {
                val processor: TermsContinuation = TermsContinuation(
                    context,
                    sdkInstance,
                    0
                )
                val appContext: Context = processor.context
                val sdk: SdkInstance = processor.sdkInstance
                try {
                    sdk.logger.log(message = ShowInstitutionPickerCoroutine(processor, 2))
                    // Nothing is prepared or shown unless canShow returns true, and prepare runs
                    // before the campaign lookup.
                    if (DuplicateInstitutionAlertFactory.canShow(appContext, sdk)) {
                        DuplicateInstitutionAlertFactory.prepare(appContext, sdk)
                        val campaign: EvaluateActionTriggerCoroutine? =
                            processor.findCampaign(SdkInstanceHelper.getCache(sdk).activeId)
                        if (campaign != null) {
                            sdk.logger.log(message = CampaignLogMessage(processor, campaign, 1))
                            val payload: NotificationPayload? =
                                processor.buildPayload(campaign, null)
                            if (payload != null) {
                                // Reached only when both the campaign and its payload are
                                // non-null; every other path returns silently.
                                processor.state.viewHandler.showCampaign(appContext, campaign, payload)
                                return
                            }
                            return
                        }
                        return
                    }
                    return
                } catch (e: Exception) {
                    // Errors are logged at level 1 with supplier index 3 instead of being
                    // rethrown.
                    sdk.logger.log(1, e, ShowInstitutionPickerCoroutine(processor, 3))
                    return
                }
            }
            1 -> {
                val processor: TermsContinuation = TermsContinuation(
                    context,
                    sdkInstance,
                    1
                )
                val sdk: SdkInstance = processor.sdkInstance
                val repository: InvestmentEntries = processor.repository
                try {
                    val now: Long = CoroutineLauncher.currentTime()
                    // A refresh happens only once more than 900 units have passed since the last
                    // sync, e.g. last sync 1000 and now 1901 refreshes, while now 1900 does not.
                    if (repository.getLastSyncTime() + 900 < now) {
                        processor.refresh()
                        // Stores the time read before refresh(), not a time taken after it.
                        repository.setLastSyncTime(now)
                    }
                    ActionHandler(sdk, 3)
                    val lastApiTime: Long = repository.getLastApiCallTime()
                    val currentTime: Long = CoroutineLauncher.currentTime()
                    val interval: Long = repository.getSyncInterval()
                    // Executes when the state is not ready or the sync interval has elapsed, e.g.
                    // last call 5000, interval 600, current 5700 gives 5600 < 5700, so execute()
                    // runs.
                    if (!processor.state.isReady || lastApiTime + interval < currentTime) {
                        processor.execute()
                        return
                    }
                    // Reached when the state is ready and the interval has not yet elapsed.
                    sdk.logger.log(message = TaskLogMessage(processor, 1))
                    return
                } catch (e2: Exception) {
                    sdk.logger.log(1, e2, TaskLogMessage(processor, 2))
                    return
                }
            }
            else -> {
                val controller: ExecutionFailureCoroutine =
                    SdkInstanceHelper.getController(sdkInstance)
                // This branch takes the SdkInstance from the controller rather than the
                // constructor's field.
                val sdk: SdkInstance = controller.sdkInstance
                try {
                    val repository: InvestmentEntries =
                        SdkInstanceHelper.getRepository(context, sdk)
                    // The controller sync and the repository reset both run only when isEnabled
                    // returns true, with the sync first.
                    if (DuplicateInstitutionAlertFactory.isEnabled(context, sdk)) {
                        SdkInstanceHelper.getController(sdk).sync(context)
                        repository.reset()
                        return
                    }
                    return
                } catch (e3: Exception) {
                    // Failures from the repository lookup, sync or reset end up here and are
                    // logged at level 1.
                    sdk.logger.log(1, e3, Column(controller, 0))
                    return
                }
            }
        }
    }
}
