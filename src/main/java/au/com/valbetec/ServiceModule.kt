package au.com.valbetec

import app.analytics.tracking.FirebaseAnalyticsTracker
import app.analytics.tracking.MParticleTracker
import app.analytics.tracking.SurveyTracker
import app.bank.linking.AggregatedTrackingListener
import app.bank.linking.LazyState
import app.bank.linking.TrackingSink
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import app.callback.ConfigStore
import app.debug.AnalyticsSink
import app.settings.DebugPreferences
import app.settings.DeepLinkHandler
import app.auth.session.NavigationController
import appstartup.StartupHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.module.debugApiBaseUrl
import au.com.valbetec.debug.api.DebugBasiqService
import network.RetrofitFactory
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The services module MyApplication starts Koin with: what the launcher's start path resolves. The
 * ServiceDefinitions and ServiceDefinitions2 branches are registered as they stand (FunctionDispatcher,
 * which registers them in the first commit, does not compile yet).
 */
object ServiceModule {
    @JvmField
    val module: Module = module {
        includes(app.module.KoinDefinitionModule.module)
        // FunctionDispatcher kind 24: ConfigStore as a factory over ServiceDefinitions2(0)
        factory<ConfigStore>(definition = ServiceDefinitions2.serviceFromGson.typed())
        // ServiceDefinitions 20: the AppsFlyer deep-link handler, which startup subscribes
        single<DeepLinkHandler>(definition = ServiceDefinitions.analyticsRepositoryProvider.typed()) bind LazyState::class
        // ServiceDefinitions 4, 11, 12: Firebase Analytics, the app and session settings
        factory<FirebaseAnalytics>(definition = ServiceDefinitions.firebaseAnalytics.typed())
        single<app.settings.AppSettings>(definition = ServiceDefinitions.appSettingsProvider.typed())
        single<app.settings.SessionPrefs>(definition = ServiceDefinitions.secondaryStoreProvider.typed())
        // ServiceDefinitions 19: mParticle's tracker (20 hands it to the deep-link handler)
        single<MParticleTracker>(definition = ServiceDefinitions.eventTrackerProvider.typed())
        // ServiceDefinitions 24: the screens' tracking, to Firebase Analytics and mParticle (the tracker above),
        // and to the in-app survey SDK, whose screen triggers wait for the app's screens
        single<TrackingSink> {
            AggregatedTrackingListener(listOf(FirebaseAnalyticsTracker(get()), get<MParticleTracker>(), SurveyTracker(androidContext())))
        }
        // FunctionDispatcher's AnalyticsSink: the debug settings (the API URL a debug build uses)
        single<AnalyticsSink> { DebugPreferences() }
        // ServiceDefinitions 6: the debug menu's provider service on the "basiq" client. Its one call carries
        // the full address the connection token gives (the API's base stands in for the stored provider URL).
        factory<DebugBasiqService> {
            RetrofitFactory.createRetrofit(debugApiBaseUrl(), get(named("basiq")), get()).create(DebugBasiqService::class.java)
        }
        // ServiceDefinitions 25, 26: the engagement SDK's manager, and the messaging service's push handler
        // over Intercom's push client, the push token's preferences (home reads the token there) and it
        single<app.push2.MoEngageManager>(definition = ServiceDefinitions.eventRepositoryProvider.typed())
        single<push.PushHandlerProvider>(definition = ServiceDefinitions.notificationProvider.typed())
        // ServiceDefinitions 16, 18: Intercom's manager, and the session state each flow screen observes
        single<app.auth.session.TrackingDispatcher>(definition = ServiceDefinitions.intercomProvider.typed())
        single<app.auth.StateViewModel>(definition = ServiceDefinitions.userRepositoryProvider.typed())
        // ServiceDefinitions 13: the navigation state the sign-in flows and the user check read
        single<NavigationController>(definition = ServiceDefinitions.settingsProvider.typed())
        // ServiceDefinitions2(4): the startup milestones (a milestone with no processor counts as passed).
        single<StartupHandler>(definition = ServiceDefinitions2.startupMilestones.typed())
        // ServiceDefinitions 21 and the app-state preferences, which the Flutter hand-off's utilities take
        // (ReducerLambda's module, FlutterEngineIntents.logger, registers the rest)
        factory<app.binding.AnalyticsHolder>(definition = ServiceDefinitions.analyticsHolder.typed())
        single<app.auth.session.PlayerControls> { app.settings.AppStatePrefs() }
    }
}
