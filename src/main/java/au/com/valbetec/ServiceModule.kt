package au.com.valbetec

import app.auth.session.AppConfigurationRepositoryImpl
import app.analytics.tracking.FirebaseAnalyticsTracker
import app.analytics.tracking.MParticleTracker
import app.analytics.tracking.SurveyTracker
import app.bank.linking.AggregatedTrackingListener
import app.bank.linking.LazyState
import app.bank.linking.TrackingSink
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import io.intercom.android.sdk.push.IntercomPushClient
import app.callback.ConfigStore
import app.debug.AnalyticsSink
import app.settings.DebugPreferences
import app.settings.DeepLinkHandler
import app.settings.NavigationStateHolder
import app.auth.session.NavigationController
import au.com.valbetec.startup.UserDetailsCheck
import appstartup.StartupHandler
import au.com.valbetec.arch.startup.StartupMilestone
import au.com.valbetec.startup.LoggedInUserCheck
import au.com.valbetec.startup.StartupChecker
import au.com.valbetec.startup.StartupOrchestrator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.module.debugApiBaseUrl
import au.com.valbetec.debug.api.DebugBasiqService
import network.RetrofitFactory
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The services module MyApplication starts Koin with: what the launcher's start path resolves,
 * written after the definitions that hold it (ServiceDefinitions2(0), (4), (10) and
 * FunctionDispatcher's navigation module), which do not compile yet.
 */
object ServiceModule {
    @JvmField
    val module: Module = module {
        includes(app.module.KoinDefinitionModule.module)
        // FunctionDispatcher kind 24: ConfigStore as a factory over ServiceDefinitions2(0)
        factory<ConfigStore> { AppConfigurationRepositoryImpl(get()) }
        // ServiceDefinitions 20: the AppsFlyer deep-link handler, which startup subscribes
        single { DeepLinkHandler(get(), get(), get<MParticleTracker>(), get(), get()) } bind LazyState::class
        // ServiceDefinitions 4, 11, 12, 14: Firebase Analytics, the app and session settings, the start's preferences
        single { FirebaseAnalytics.getInstance(androidContext()) }
        single { app.settings.AppSettings }
        single { app.settings.SessionPrefs }
        single { app.biometric.AppStartupPreferences(get(), get()) }
        // ServiceDefinitions 19: mParticle's tracker (20 hands it to the deep-link handler)
        single { MParticleTracker(androidContext(), get(), get(), get(), get()) }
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
        single { app.push2.MoEngageManager(androidApplication()) }
        single<push.PushHandlerProvider> {
            app.push2.IntercomPushHandler(IntercomPushClient(), settings.PushTokenStore.instance.preferences(), get())
        }
        // ServiceDefinitions 16, 18: Intercom's manager, and the session state each flow screen observes
        single<app.auth.session.TrackingDispatcher> { app.settings.IntercomManager(get(), get(), androidContext()) }
        single { app.auth.StateViewModel(get(), get(), get(), get(), get(), get()) }
        // ServiceDefinitions 13: the navigation state the sign-in flows and the user check read
        single<NavigationController> { NavigationStateHolder }
        // ServiceDefinitions2(4): the startup milestones (a milestone with no processor counts as passed).
        single<StartupHandler> {
            StartupOrchestrator(
                mapOf(
                    StartupMilestone.APP_CONFIG to StartupChecker(appConfigRepo = get(), appsflyerInteractor = get()),
                    StartupMilestone.DATA_STRUCTURE_CHECK to app.startup.SecuritySetupProcessor(get(), get()),
                    StartupMilestone.AUTHENTICATION_CHECK to LoggedInUserCheck(get()),
                    StartupMilestone.USER_VALIDATION to UserDetailsCheck(get(), get(), get(), get()),
                    StartupMilestone.USER_ACTION to app.startup.BankingDetailsProcessor(get()),
                ),
            )
        }
    }
}
