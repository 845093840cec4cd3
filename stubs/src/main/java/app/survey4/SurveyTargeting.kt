// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey4/SurveyCoordinator, app/trigger/EventTriggerCondition): an event the app invoked (its name,
// time, properties and the history of its earlier occurrences), and the SDK's two delayed targetings: a
// screen with a delayed trigger, and an event with a delayed trigger, each has the surveys checked again
// once its delay has passed (an event is kept for the surveys it may trigger until then; a screen entered
// before the workspace came is timed once it comes).
package app.survey4

import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.entities.survey.EventDelayTrigger
import com.talsano.surveys.entities.survey.ScreenDelayTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.targeting.matches
import app.util.view.TimestampProvider

class ActiveEvent(
    val eventName: String,
    val occurredAtMs: Long,
    val properties: Map<String, String> = emptyMap(),
    val history: ActiveEventHistory? = null,
)

class DelayedEvent(val surveyId: String, val id: ActiveEvent)

interface DelayedEventProvider {
    val delayedEvents: List<DelayedEvent>
}

interface EventDelayTargeting {
    fun onEvent(event: ActiveEvent)
}

private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

class ScreenDelayTargeting(private val clock: TimestampProvider, private val onDue: () -> Unit) {
    private var lastScreen: String? = null
    private var enteredAt = 0L

    /** The delayed triggers; set anew (a new workspace), the screen on now is timed by them (screenTimerJob). */
    var screenDelayTriggers: Set<ScreenDelayTrigger> = emptySet()
        set(value) {
            field = value
            screenTimerJob?.cancel()
            screenTimerJob = lastScreen?.let { schedule(it) }
        }
    /** The wait after the last screen entered. */
    var screenJob: Job? = null
    var screenTimerJob: Job? = null

    /** A screen entered: past each delay of a trigger on it (strictly), the surveys are checked again. */
    fun onScreenEntered(screen: String) {
        lastScreen = screen
        enteredAt = clock.currentTimeMillis()
        screenJob?.cancel()
        screenJob = schedule(screen)
    }

    private fun schedule(screen: String): Job? {
        val due = screenDelayTriggers.filter { it.screen == screen }.map { enteredAt + it.delaySeconds * 1000L + 1 }.distinct().sorted()
        if (due.isEmpty()) return null
        return mainScope.launch {
            due.forEach { at ->
                delay(at - clock.currentTimeMillis())
                onDue()
            }
        }
    }
}

class EventDelayTargetingImpl : EventDelayTargeting, DelayedEventProvider {
    var eventDelayTriggers: List<EventDelayTrigger> = emptyList()
    var eventDelayJob: Job? = null
    override val delayedEvents: MutableList<DelayedEvent> = mutableListOf()
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /** Kept for each survey whose delayed trigger the event meets; the surveys checked again past the delay. */
    override fun onEvent(event: ActiveEvent) {
        val due = eventDelayTriggers.filter { it.trigger.name == event.eventName && it.trigger.matches(event) }
        due.forEach { delayedEvents += DelayedEvent(it.surveyId, event) }
        due.map { it.trigger.settings.delay!! }.distinct().forEach { ms ->
            eventDelayJob = mainScope.launch {
                delay(ms)
                callback?.invoke()
                // Kept until its delay has passed: checked once then, it opens nothing later without the event.
                delayedEvents.removeAll { it.id === event && due.any { d -> d.surveyId == it.surveyId && d.trigger.settings.delay == ms } }
            }
        }
    }
}
