/*
 * Drives startup through the StartupMilestone values in enum order, running each milestone's
 * mapped StartupProcessor and advancing only on success. milestoneFlow keeps the current
 * milestone, so a later start call can resume where a failure stopped. Outcomes are emitted as
 * StartupAction values on actionChannel, which is exposed as startupEvents.
 */
package au.com.valbetec.startup

import android.content.Intent
import appstartup.StartupDialogAction
import appstartup.StartupHandler
import appstartup.StartupProcessor
import au.com.valbetec.arch.startup.StartupAction
import au.com.valbetec.arch.startup.StartupMilestone
import com.google.crypto.tink.internal.t_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

class StartupOrchestrator(val processorMap: Map<StartupMilestone, StartupProcessor>) :
    StartupHandler {
    val milestoneFlow = MutableStateFlow(StartupMilestone.APP_CONFIG)
    /**
     * With replay = 1, a late collector still receives the latest action. When the buffer is full,
     * tryEmit returns false instead of suspending, and that action is lost.
     */
    val actionChannel = MutableSharedFlow<StartupAction>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    var intent: Intent? = null
    override val startupEvents: Flow<StartupAction> get() = actionChannel

    suspend fun runMilestone(milestone: StartupMilestone) {
        // Reaching FINISH emits StartupFinished with the saved intent. A milestone with no mapped
        // processor passes, because the null-safe call does nothing.
        if (milestone.ordinal >= StartupMilestone.FINISH.ordinal) {
            actionChannel.tryEmit(StartupAction.StartupFinished(intent = intent))
        } else {
            if (this@StartupOrchestrator.runStep {
                    processorMap[milestone]?.checkStartup()
                }
            ) {
                // Here the milestone is below FINISH, so ordinal + 1 stays within the enum's
                // values.
                val next = StartupMilestone.values()[milestone.ordinal + 1]
                milestoneFlow.value = next
                runMilestone(next)
            }
        }
    }

    override suspend fun start(startIntent: Intent?, changes: Boolean) {
        this@StartupOrchestrator.intent = startIntent
        // When changes is true, progress restarts from the first milestone; otherwise it resumes
        // from the last milestone reached.
        if (changes) {
            milestoneFlow.value = StartupMilestone.values()[0]
        }
        runMilestone(milestoneFlow.value)
    }

    suspend fun runStep(
        processorLambda: suspend () -> Unit,
    ): Boolean {
        return try {
            processorLambda.invoke()
            true
        } catch (e: AppStartupExceptions) {
            when (e) {
                is AppStartupExceptions.NoUserLoggedIn -> {
                    actionChannel.tryEmit(
                        StartupAction.OnboardingRequired(intent = intent),
                    )
                }

                is AppStartupExceptions.RootedDevice -> actionChannel.tryEmit(
                    StartupDialogAction(isRootDetected = true),
                )

                is AppStartupExceptions.AppUnderMaintenance -> {
                    actionChannel.tryEmit(
                        StartupDialogAction(isUnderMaintenance = true),
                    )
                }

                is AppStartupExceptions.AppRequiresUpdate -> {
                    actionChannel.tryEmit(
                        StartupDialogAction(doesRequireUpdate = true),
                    )
                }

                is AppStartupExceptions.MissingUserDetails -> {
                    actionChannel.tryEmit(
                        StartupAction.UserDetailFixRequired(
                            userDetail = e.userDetails,
                        ),
                    )
                }

                is AppStartupExceptions.General -> {
                    Logger.logError(e)
                }

                else -> {}
            }
            false
        } catch (e: Exception) {
            Logger.logError(e)
            t_2.d0(e)
            false
        }
    }
}
