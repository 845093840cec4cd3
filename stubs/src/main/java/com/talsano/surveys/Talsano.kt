// Stand-in for the in-app survey SDK's entry (missing from the tree, and nothing in the app called it;
// the app now reports its screens to it through its screen tracking, app.analytics.tracking.SurveyTracker).
// At its first use for an application it fetches the workspace's surveys from the survey backend (the
// addresses and workspace key of the manifest meta-data that WorkspaceKeyProvider reads; without a key
// there are no surveys) and gives each its display conditions: a visit to one of its screens
// (ScreenVisitCondition), one of its events (EventTriggerCondition) and its frequency cap
// (FrequencyCapCondition, over the showings the engine keeps), each reading its provider from the SDK's
// bundle (app/survey4/SurveyProviders). On each screen the app enters, each event
// it invokes, once a screen's or an event's delay has passed, and once the surveys are in, the app's
// app/survey4/SurveyCoordinator shows the first survey whose conditions are met.
package com.talsano.surveys

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.locale.LocaleTracker
import app.provider.ScreenVisit
import app.provider.StateStore
import app.provider.SuggestionsRepository
import app.survey4.ActiveEvent
import app.survey4.EventDelayTargetingImpl
import app.survey4.ScreenDelayTargeting
import app.survey4.SurveyCoordinator
import app.survey4.SurveyProviders
import app.trigger.EventTriggerCondition
import app.util.view.ScreenOrientationProvider
import com.talsano.surveys.entities.survey.Workspace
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
import kotlin.random.Random
import logging.AppLogger
import talsano.wrapper.PersistenceManager
import yq.SettingsSource

object Talsano {

    private class Components(val app: Application) {
        // Wall time, moving on by the device's uptime clock (so a delay waits on the main looper's clock).
        val clock = object : TimestampProvider {
            private val bootWallTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            override fun currentTimeMillis() = bootWallTime + SystemClock.elapsedRealtime()
        }
        val logger = AppLogger()
        val api = HttpsTalsanoApi(WorkspaceKeyProvider(SettingsSource(app), WorkspaceState(WeakReference(app), logger)))
        val engine = SurveyDisplayEngine(app, api, clock)
        val store = StateStore()
        val showings = PersistenceManager(
            TalsanoLocalStorage(app.getSharedPreferences("Talsano", Context.MODE_PRIVATE), MoshiTalsanoSerializer(), logger)
        )
        val orientation = ScreenOrientationProvider()
        val eventDelays = EventDelayTargetingImpl()
        // The SDK's bundle of the providers its display conditions read (app/survey4/SurveyProviders).
        val providers = SurveyProviders(store, store, showings, showings, showings, eventDelays, LocaleTracker(app),
            orientation, store, StateStore(), Random.Default, clock, logger)
        val screenDelays = ScreenDelayTargeting(clock) { coordinator.showFirstDisplayableSurvey() }
        val coordinator: SurveyCoordinator = SurveyCoordinator(engine, store, store, store, showings, screenDelays, eventDelays,
            object : SuggestionsRepository {}, clock, logger, showings, providers.localeProvider, orientation)
    }

    private var components: Components? = null
    private val main = Handler(Looper.getMainLooper())

    /** The app shows the screen [name] (on the main thread): a survey waiting for it may be shown. */
    fun enterScreen(context: Context, name: String) {
        val c = components(context)
        // The active screen's visits only: a screen left no longer counts (ScreenVisitCondition's delay runs there).
        c.store.screenVisits.removeAll { it.screen != name }
        c.store.screenVisits += ScreenVisit(name, c.clock.currentTimeMillis())
        c.screenDelays.onScreenEntered(name)
        c.coordinator.showFirstDisplayableSurvey()
    }

    /** The app invoked the event [name] (on the main thread): a survey waiting for it may be shown. */
    fun invokeEvent(context: Context, name: String, properties: Map<String, String> = emptyMap()) {
        val c = components(context)
        val event = ActiveEvent(name, c.clock.currentTimeMillis(), properties, c.showings.history(name))
        c.showings.recordEvent(event)
        c.store.setValue(event)
        if (c.coordinator.hasMatchingEventTrigger(event)) c.eventDelays.onEvent(event)
        c.coordinator.showFirstDisplayableSurvey()
    }

    @Synchronized
    private fun components(context: Context): Components {
        val app = context.applicationContext as Application
        components?.takeIf { it.app === app }?.let { return it }
        return Components(app).also { c ->
            components = c
            app.registerComponentCallbacks(object : android.content.ComponentCallbacks {
                var orientation = app.resources.configuration.orientation
                override fun onConfigurationChanged(config: android.content.res.Configuration) {
                    if (config.orientation != orientation) c.orientation.onOrientationChanged()
                    orientation = config.orientation
                }
                override fun onLowMemory() {}
            })
            thread(name = "talsano-surveys") {
                val surveys = try {
                    c.api.fetchSurveys().onEach { survey ->
                        survey.displayFilters = listOf(
                            ScreenVisitCondition(survey.screens, survey.screenDelaySeconds, c.providers.activeScreenProvider, c.clock),
                            EventTriggerCondition(survey.id.toString(), survey.eventTriggers, c.providers.activeEventProvider,
                                c.eventDelays, c.clock),
                            FrequencyCapCondition(survey.id.toString(), survey.settings, c.providers.seenSurveysProvider,
                                c.providers.presentationTimesProvider, c.clock),
                        )
                    }
                } catch (e: Exception) {
                    c.logger.e(e)
                    emptyList()
                }
                main.post {
                    c.showings.setWorkspace(Workspace(surveys))
                    c.coordinator.showFirstDisplayableSurvey()
                }
            }
        }
    }
}
