/*
 * Holds the construction logic for the app's injected objects in one Function2 class, whose
 * integer index picks which object to build. A caller hands invoke a Scope and a ParametersHolder.
 * Most branches pull their collaborators back out of that same scope with scope.get, so those
 * types must be resolvable there before the branch runs. Indexes 0 to 8 turn a qualified Retrofit
 * into a service proxy, a few branches return platform instances or existing objects, and the rest
 * construct classes from resolved dependencies. The companion object keeps one shared instance per
 * index.
 */
package au.com.valbetec

import au.com.valbetec.network.auth.AccountManager
import app.analytics.tracking.FirebaseAnalyticsTracker
import app.analytics.tracking.MParticleTracker
import android.app.Application
import android.content.Context
import app.evreto.SoftLinkingRepository
import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.debug.api.DebugBasiqService
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.network.contracts.BasiqConnectionService
import au.com.valbetec.network.contracts.ManualIncomeService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.services.EvreToService
import au.com.valbetec.network.services.LogService
import au.com.valbetec.network.services.MarketingService
import app.auth.FirebaseAuthManager
import app.auth.PhoneCredentialStore
import app.auth.StateViewModel
import au.com.valbetec.arch.auth.AuthenticationManager
import app.binding.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import app.callback.ConfigStore
import deeplink.DeepLinkRouter
import di.DefinitionQualifiers
import app.dispatch3.KTypeFactory
import app.common.error.GlobalEventBus
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import app.auth.deeplink.EmailLinkHandler
import app.auth.deeplink.ForgotPasscodeLinkHandler
import app.navigation.NavigationHost
import parameters.ParametersHolder
import app.push2.IntercomPushHandler
import app.push2.MoEngageManager
import retrofit2.Retrofit
import scopes.Scope
import app.auth.session.NavigationController
import app.auth.session.PlayerControls
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.settings.AppComponent
import app.settings.AppSettings
import app.settings.DeepLinkHandler
import app.settings.AppsFlayerSoftLinkCacheManager as EventDelayTargeting
import app.settings.IntercomManager
import app.settings.NavigationStateHolder
import settings.PushTokenStore
import app.settings.SecureUserPrefs
import app.settings.SessionPrefs
import shape.ShapeUtils
import app.biometric.AppStartupPreferences
import app.bank.linking.AggregatedTrackingListener
import app.bank.linking.TrackingSink

/**
 * Bodies of the dependency definitions; each instance builds the object selected by its index.
 */
class ServiceDefinitions(
    @JvmField val index: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Picks a branch with a when over index and caches nothing. Each call builds a fresh object,
     * except where it returns an existing object (9 to 13) or a library getInstance result (4,
     * 27). Any index outside 0 to 28, including 29 and negative values, falls to the else branch.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (index) {
            0 -> {
                // Resolves Retrofit with the qualifier that DefinitionQualifiers.checkedNamed
                // derives from the name "api". Retrofit.create then returns a proxy that
                // implements the interface. Indexes 1, 2, 5, 7 and 8 repeat this pattern with
                // other interfaces.
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(ManualIncomeService::class.java)
            }

            1 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(MarketingService::class.java)
            }

            2 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(DataRecoveryService::class.java)
            }

            3 -> {
                // Uses "basiq" and the "\$this\$factory" label instead of "api", so this proxy is
                // built on a differently qualified Retrofit from the "api" services. Index 6 does
                // the same for DebugBasiqService.
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$factory", parametersHolder, "it", "basiq"));
                retrofit.create(BasiqConnectionService::class.java)
            }

            4 -> {
                // Takes the context from GlobalNavDirections.getAppContext() rather than from the
                // scope, unlike index 19, which resolves Context through scope.get. Index 15 uses
                // the same static source.
                FirebaseAnalytics.getInstance(
                    GlobalNavDirections.getAppContext()
                )
            }

            5 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(DebugService::class.java)
            }

            6 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$factory", parametersHolder, "it", "basiq"));
                retrofit.create(DebugBasiqService::class.java)
            }

            7 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(EvreToService::class.java)
            }

            8 -> {
                val retrofit: Retrofit = scope.get(null, Retrofit::class,
                    DefinitionQualifiers.checkedNamed(scope, "\$this\$single", parametersHolder, "it", "api"));
                retrofit.create(LogService::class.java)
            }

            9 -> {
                // Indexes 9 to 13 construct nothing and return the named object itself, so every
                // call yields the same value and ignores both arguments.
                SecureUserPrefs
            }

            10 -> {
                AppComponent
            }

            11 -> {
                AppSettings
            }

            12 -> {
                SessionPrefs
            }

            13 -> {
                NavigationStateHolder
            }

            14 -> {
                // UserPreferences is resolved here and in most later branches, so it must be
                // resolvable in the scope for any of them to build.
                AppStartupPreferences(
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, ConfigStore::class, null)
                )
            }

            15 -> {
                ShapeUtils.from(GlobalNavDirections.getAppContext())
            }

            16 -> {
                // KTypeFactory.provide receives the scope directly instead of going through
                // scope.get. The Intercom is resolved by type, and IntercomClientDefinition in
                // this package is a definition whose body returns Intercom.client().
                IntercomManager(
                    scope.get(null, Intercom::class, null),
                    scope.get(null, UserPreferences::class, null),
                    KTypeFactory.provide(scope)
                )
            }

            17 -> {
                // Takes no arguments. Indexes 18 and 28 resolve GlobalEventBus from the scope, so
                // whether they share one bus depends on how this definition is registered.
                GlobalEventBus()
            }

            18 -> {
                // TrackingSink is requested by type, so the view model receives whatever
                // definition is registered for that type, not a specific tracker.
                StateViewModel(
                    scope.get(null, GlobalEventBus::class, null),
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, UserService::class, null),
                    scope.get(null, TrackingSink::class, null),
                    scope.get(null, AccountManager::class, null),
                    scope.get(null, TrackingDispatcher::class, null)
                )
            }

            19 -> {
                // Builds the tracker from five resolved dependencies, including the
                // FirebaseAnalytics type that index 4 obtains through getInstance.
                MParticleTracker(
                    scope.get(null, Context::class, null),
                    scope.get(null, ConfigStore::class, null),
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, PlayerControls::class, null),
                    scope.get(null, FirebaseAnalytics::class, null)
                )
            }

            20 -> {
                // Resolves MParticleTracker by type, so this handler gets the registered tracker,
                // not the separate one constructed inline in index 24.
                DeepLinkHandler(
                    scope.get(null, ConfigStore::class, null),
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, MParticleTracker::class, null),
                    scope.get(null, FirebaseAnalytics::class, null),
                    scope.get(null, EventDelayTargeting::class, null)
                )
            }

            21 -> {
                AnalyticsHolder(
                    scope.get(null, TrackingSink::class, null)
                )
            }

            22 -> {
                // EventDelayTargeting here and in index 20 refers to the class that index 23
                // constructs with no arguments. It is resolved, not built, so both branches see
                // whatever instance the scope holds.
                SoftLinkingRepository(
                    scope.get(null, EvreToService::class, null),
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, EventDelayTargeting::class, null)
                )
            }

            23 -> {
                EventDelayTargeting()
            }

            24 -> {
                // Wraps a fixed two-element list, with the Firebase tracker first and the
                // mParticle tracker second. Both trackers are constructed inline rather than
                // resolved, so this MParticleTracker is a different object from any built by index
                // 19. Their FirebaseAnalytics, Context and other inputs still come from the scope.
                AggregatedTrackingListener(
                    listOf<TrackingSink>(
                        FirebaseAnalyticsTracker(
                            scope.get(null, FirebaseAnalytics::class, null)
                        ),
                        MParticleTracker(
                            scope.get(null, Context::class, null),
                            scope.get(null, ConfigStore::class, null),
                            scope.get(null, UserPreferences::class, null),
                            scope.get(null, PlayerControls::class, null),
                            scope.get(null, FirebaseAnalytics::class, null)
                        )
                    )
                )
            }

            25 -> {
                // Needs the Application, resolved by type. Index 26 then resolves this manager
                // from the scope.
                MoEngageManager(
                    scope.get(null, Application::class, null)
                )
            }

            26 -> {
                // Only the MoEngageManager goes through the scope. The push client is created
                // fresh on each call, and the token preferences come from the static
                // PushTokenStore.instance.
                IntercomPushHandler(
                    IntercomPushClient(),
                    PushTokenStore.instance.preferences(),
                    scope.get(null, MoEngageManager::class, null)
                )
            }

            27 -> {
                // Sets the language code on the process-wide FirebaseAuth instance before
                // returning it. Firebase Auth uses that code for the messages it sends, so the
                // setting also reaches every other holder of the instance.
                val firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.setLanguageCode("en");
                firebaseAuth
            }

            28 -> {
                // PhoneCredentialStore is resolved by type, and no branch in this class constructs
                // one, so it must be defined elsewhere in the scope.
                FirebaseAuthManager(
                    scope.get(null, FirebaseAuth::class, null),
                    scope.get(null, UserPreferences::class, null),
                    scope.get(null, GlobalEventBus::class, null),
                    scope.get(null, PhoneCredentialStore::class, null)
                )
            }

            else -> {
                // Serves index 29 and any other unmatched value. AuthenticationManager and
                // NavigationHost are each resolved twice, once for the router and once inside a
                // handler. Whether both calls return the same object depends on how those types
                // are registered.
                DeepLinkRouter(
                    scope.get(null, AuthenticationManager::class, null),
                    EmailLinkHandler(
                        scope.get(null, AuthenticationManager::class, null),
                        scope.get(null, UserPreferences::class, null),
                        scope.get(null, NavigationController::class, null),
                        scope.get(null, NavigationHost::class, null)
                    ),
                    ForgotPasscodeLinkHandler(
                        scope.get(null, NavigationHost::class, null)
                    )
                )
            }
        }
    }

    /**
     * Thirty shared instances, one per index from 0 to 29. Each field's object is fixed by its
     * index, not its name. For example, stateStoreProvider (9) yields SecureUserPrefs and
     * authProvider (23) yields EventDelayTargeting, so check the branch in invoke before using a
     * field.
     */
    companion object {
        @JvmField val manualIncomeService = ServiceDefinitions(0)
        @JvmField val marketingService = ServiceDefinitions(1)
        @JvmField val dataRecoveryService = ServiceDefinitions(2)
        @JvmField val basiqConnectionService = ServiceDefinitions(3)
        @JvmField val firebaseAnalytics = ServiceDefinitions(4)
        @JvmField val debugService = ServiceDefinitions(5)
        @JvmField val debugBasiqService = ServiceDefinitions(6)
        @JvmField val evreToService = ServiceDefinitions(7)
        @JvmField val logService = ServiceDefinitions(8)
        @JvmField val stateStoreProvider = ServiceDefinitions(9)
        @JvmField val storageProvider = ServiceDefinitions(10)
        @JvmField val appSettingsProvider = ServiceDefinitions(11)
        @JvmField val secondaryStoreProvider = ServiceDefinitions(12)
        @JvmField val settingsProvider = ServiceDefinitions(13)
        @JvmField val connectionProvider = ServiceDefinitions(14)
        @JvmField val sessionProvider = ServiceDefinitions(15)
        @JvmField val intercomProvider = ServiceDefinitions(16)
        @JvmField val intercomSupportProvider = ServiceDefinitions(17)
        @JvmField val userRepositoryProvider = ServiceDefinitions(18)
        @JvmField val eventTrackerProvider = ServiceDefinitions(19)
        @JvmField val analyticsRepositoryProvider = ServiceDefinitions(20)
        @JvmField val analyticsHolder = ServiceDefinitions(21)
        @JvmField val pushClientProvider = ServiceDefinitions(22)
        /**
         * Index 23 builds the class that indexes 20 and 22 resolve as EventDelayTargeting.
         */
        @JvmField val authProvider = ServiceDefinitions(23)
        @JvmField val authRepositoryProvider = ServiceDefinitions(24)
        @JvmField val eventRepositoryProvider = ServiceDefinitions(25)
        @JvmField val notificationProvider = ServiceDefinitions(26)
        @JvmField val firebaseAuth = ServiceDefinitions(27)
        @JvmField val cardRepositoryProvider = ServiceDefinitions(28)
        /**
         * Index 29 has no branch of its own; the else branch handles it and builds the
         * DeepLinkRouter.
         */
        @JvmField val deepLinkRouter = ServiceDefinitions(29)
    }
}
