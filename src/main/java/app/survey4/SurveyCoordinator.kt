/*
 * Decides when a survey is shown. It keeps the latest survey list from persistence. On locale,
 * orientation or delayed-event signals it picks the first displayable survey and hands it to the
 * display engine. Workspace updates replace the screen and event delay triggers on the two
 * targeting objects and cancel their pending jobs. Display checks run one at a time under a single
 * lock, and hasMatchingEventTrigger reports whether any survey holds a delayed trigger for a given
 * event.
 */
package app.survey4

import app.locale.LocaleTracker
import app.locale.LogTag
import app.trigger.EventTriggerCondition
import app.util.view.ScreenOrientationProvider
import app.util.view.TimestampProvider
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.getScreenDelayTriggers
import display.SurveyDisplayEngine
import app.targeting.matches
import logging.AppLogger
import talsano.wrapper.PersistenceManager
import app.provider.ActiveEventHistoryProvider
import app.provider.ActiveEventProvider
import app.provider.ActiveScreenProvider
import app.provider.PresentationStateProvider
import app.provider.StateStore
import app.provider.SuggestionsRepository

internal class SurveyCoordinator(
    displayEngine: SurveyDisplayEngine,
    activeScreenStore: StateStore,
    activeEventStore: StateStore,
    presentationStateStore: StateStore,
    activeEventHistoryStore: PersistenceManager,
    private val screenDelayTargeting: ScreenDelayTargeting,
    private val eventDelayTargeting: EventDelayTargeting,
    private val suggestionsRepository: SuggestionsRepository,
    private val timestampProvider: TimestampProvider,
    private val logger: LogTag,
    persistenceManager: PersistenceManager,
    localeProvider: LocaleTracker,
    screenOrientationProvider: ScreenOrientationProvider,
) {
    private val displayEngine = displayEngine
    /**
     * The stores arrive as StateStore or PersistenceManager and are kept behind narrower provider
     * interfaces; these assignments compile only because those types implement the interfaces.
     */
    private val activeScreenStore: ActiveScreenProvider = activeScreenStore
    private val activeEventStore: ActiveEventProvider = activeEventStore
    private val presentationStateStore: PresentationStateProvider = presentationStateStore
    private val activeEventHistoryStore: ActiveEventHistoryProvider = activeEventHistoryStore

    /**
     * Each surveys-subject emission replaces the whole list; it starts empty, so no survey can be
     * picked before the first emission.
     */
    private var surveys: List<Survey> = emptyList()
    private val lock = Any()

    init {
        persistenceManager.getSurveysSubject().subscribe { updatedSurveys -> surveys = updatedSurveys }
        // A null workspace clears every delay trigger and stops the pending jobs (see
        // applyWorkspace).
        persistenceManager.getWorkspaceSubject().subscribe { workspace -> applyWorkspace(this, workspace) }
        localeProvider.localeSubject.addListener { showFirstDisplayableSurvey() }
        screenOrientationProvider.addListener { showFirstDisplayableSurvey() }
        // This cast requires the EventDelayTargetingImpl implementation; its callback re-runs the
        // display check whenever it fires.
        val eventDelayTargetingImpl = eventDelayTargeting as EventDelayTargetingImpl
        eventDelayTargetingImpl.setCallback { showFirstDisplayableSurvey() }
    }



    companion object {
        // Replaces the delay triggers with the workspace's ones, or clears them when there is no workspace.
        @JvmStatic
        fun applyWorkspace(
            coordinator: SurveyCoordinator,
            workspace: Workspace?
        ) {
            val eventDelayTargeting = coordinator.eventDelayTargeting
            val screenDelayTargeting = coordinator.screenDelayTargeting
            if (workspace != null) {
                val screenDelayTriggers = getScreenDelayTriggers(workspace)
                screenDelayTargeting.screenDelayTriggers = screenDelayTriggers
                // The pending screen job is cancelled once the new triggers are in place.
                screenDelayTargeting.screenJob?.cancel(null)

                val eventDelayTriggers = com.talsano.surveys.entities.survey.getEventDelayTriggers(workspace)
                val eventDelayTargetingImpl = eventDelayTargeting as EventDelayTargetingImpl
                eventDelayTargetingImpl.eventDelayTriggers = eventDelayTriggers
                eventDelayTargetingImpl.eventDelayJob?.cancel(null)
            } else {
                // Without a workspace, both the screen job and the screen timer job are stopped,
                // and then both trigger collections are emptied.
                screenDelayTargeting.screenJob?.cancel(null)
                screenDelayTargeting.screenTimerJob?.cancel(null)
                screenDelayTargeting.screenDelayTriggers = emptySet()
                val eventDelayTargetingImpl = eventDelayTargeting as EventDelayTargetingImpl
                eventDelayTargetingImpl.eventDelayJob?.cancel(null)
                eventDelayTargetingImpl.eventDelayTriggers = emptyList()
            }
        }
    }

    fun showFirstDisplayableSurvey() {
        synchronized(lock) {
            // List order decides: with surveys [A, B, C] where only B and C can be displayed, B is
            // chosen.
            val displayableSurvey = surveys.firstOrNull { it.canBeDisplayed() }
            (activeEventStore as StateStore).setValue(null)
            // If the engine already has a current survey, the chosen one is dropped rather than
            // queued; the next signal re-runs the check.
            if (displayableSurvey != null && displayEngine.getCurrentSurvey() == null) {
                (logger as AppLogger).debug("Survey ready to show: $displayableSurvey")
                (presentationStateStore as StateStore).setPresenting(true)
                // The survey's state is reset before display, so it starts from a fresh state.
                displayableSurvey.resetState()
                displayEngine.display(displayableSurvey)
            }
        }
    }

    // True when any survey has a delayed event trigger that matches the given event.
    fun hasMatchingEventTrigger(activeEvent: ActiveEvent): Boolean {
        // The display filters of all surveys are flattened into one list; only
        // EventTriggerCondition entries are examined below.
        val eventConditions = java.util.ArrayList<Any?>()
        var iterator = surveys.iterator()
        while (iterator.hasNext()) {
            eventConditions.addAll(
                iterator.next().displayFilters
            )
        }

        // Example: for event "purchase", a trigger named "purchase" with a null delay does not
        // count, while one with a delay counts only if matches also accepts the event.
        return eventConditions
            .filterIsInstance<EventTriggerCondition>()
            .any { condition ->
                condition.eventTriggers.any { trigger ->
                    val delay = trigger.settings.delay
                    delay != null && trigger.name == activeEvent.eventName && trigger.matches(activeEvent)
                }
            }
    }

    
}
