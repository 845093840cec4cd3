// Stand-in for the in-app survey SDK's entry (missing from the tree, and nothing in the app called it;
// the app now reports its screens to it through its screen tracking, app.analytics.tracking.SurveyTracker).
// At its first use for an application it fetches the workspace's surveys from the survey backend (the
// addresses and workspace key of the manifest meta-data that WorkspaceKeyProvider reads; without a key
// there are no surveys) and gives each its display conditions: a visit to one of its screens
// (ScreenVisitCondition) and its frequency cap (FrequencyCapCondition, over the showings the engine
// keeps). On each screen the app enters, and once the surveys are in, it shows the first survey whose
// conditions are met, unless one is on screen: the rule of app/survey4/SurveyCoordinator, which is not
// in the build yet (see README).
package com.talsano.surveys

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.provider.ActiveScreenProvider
import app.provider.ScreenVisit
import app.survey.workspace.WorkspaceKeyProvider
import app.survey.workspace.WorkspaceState
import app.survey2.TalsanoLocalStorage
import app.trigger.FrequencyCapCondition
import app.trigger.ScreenVisitCondition
import app.util.view.TimestampProvider
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.infrastructure.network.HttpsTalsanoApi
import com.talsano.surveys.infrastructure.serialization.MoshiTalsanoSerializer
import display.SurveyDisplayEngine
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import logging.AppLogger
import talsano.wrapper.PersistenceManager
import yq.SettingsSource

object Talsano {

    private class Components(val app: Application) {
        val clock = object : TimestampProvider {
            override fun currentTimeMillis() = System.currentTimeMillis()
        }
        val logger = AppLogger()
        val api = HttpsTalsanoApi(WorkspaceKeyProvider(SettingsSource(app), WorkspaceState(WeakReference(app), logger)))
        val engine = SurveyDisplayEngine(app, api, clock)
        val screens = ActiveScreenProvider()
        val showings = PersistenceManager(
            TalsanoLocalStorage(app.getSharedPreferences("Talsano", Context.MODE_PRIVATE), MoshiTalsanoSerializer(), logger)
        )
        @Volatile
        var surveys: List<Survey> = emptyList()
    }

    private var components: Components? = null
    private val main = Handler(Looper.getMainLooper())

    /** The app shows the screen [name] (on the main thread): a survey waiting for it may be shown. */
    fun enterScreen(context: Context, name: String) {
        val c = components(context)
        c.screens.screenVisits += ScreenVisit(name, c.clock.currentTimeMillis())
        showFirstDisplayableSurvey(c)
    }

    @Synchronized
    private fun components(context: Context): Components {
        val app = context.applicationContext as Application
        components?.takeIf { it.app === app }?.let { return it }
        return Components(app).also { c ->
            components = c
            thread(name = "talsano-surveys") {
                c.surveys = try {
                    c.api.fetchSurveys().onEach { survey ->
                        survey.displayFilters = listOf(
                            ScreenVisitCondition(survey.screens, survey.screenDelaySeconds, c.screens, c.clock),
                            FrequencyCapCondition(survey.id.toString(), survey.settings, c.showings, c.showings, c.clock),
                        )
                    }
                } catch (e: Exception) {
                    c.logger.e(e)
                    emptyList()
                }
                main.post { showFirstDisplayableSurvey(c) }
            }
        }
    }

    private fun showFirstDisplayableSurvey(c: Components) {
        val survey = c.surveys.firstOrNull { it.canBeDisplayed() } ?: return
        if (c.engine.getCurrentSurvey() == null) {
            c.logger.debug("Survey ready to show: $survey")
            survey.resetState()
            c.engine.display(survey)
        }
    }
}
