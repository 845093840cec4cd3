// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/FrequencyCapCondition, app/survey4/SurveyCoordinator): the SDK's persisted state, read
// through its local store; the workspace and its surveys once fetched (each new value handed to the
// subscribers); each event's history (its count, first and last time), kept while the app runs; and
// the user traits the app has set (app/survey4/SurveyProviders hands it on as the traits store).
package talsano.wrapper

import app.presentation.PresentationTimesProvider
import app.presentation.SeenSurveysProvider
import app.provider.ActiveEventHistoryProvider
import app.provider.ValueSubject
import app.survey2.TalsanoLocalStorage
import app.traits.UserTraitsStore
import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.entities.models.updatedWithNewOccurrence
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.Workspace
import app.survey4.ActiveEvent

class PersistenceManager(val storage: TalsanoLocalStorage) : UserTraitsStore(), SeenSurveysProvider,
    PresentationTimesProvider, ActiveEventHistoryProvider {
    private val surveys = ValueSubject<List<Survey>>(emptyList())
    private val workspace = ValueSubject<Workspace?>(null)
    private val histories = mutableMapOf<String, ActiveEventHistory>()

    fun getSurveysSubject() = surveys
    fun getWorkspaceSubject() = workspace

    fun setWorkspace(fetched: Workspace) {
        surveys.emit(fetched.surveys)
        workspace.emit(fetched)
    }

    override fun history(eventName: String) = histories[eventName]

    /** One more occurrence of [event] counted. */
    fun recordEvent(event: ActiveEvent) {
        histories[event.eventName] = histories[event.eventName]?.updatedWithNewOccurrence(event.occurredAtMs)
            ?: ActiveEventHistory.fromActiveEvent(event)
    }
}
