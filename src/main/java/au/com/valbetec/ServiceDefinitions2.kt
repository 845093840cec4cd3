/*
 * Builds app services and binds UI state through one two-argument function whose behavior is
 * chosen by an integer index. The companion holds one preset instance for each index from 0 to 23,
 * and `invoke` dispatches on that index. Most branches build objects from a Koin `Scope`:
 * repositories, the startup orchestrator, Gson, Flutter engines and intents, the native bridge, a
 * coroutine scope and sync controllers. Other branches push a `Session` or `Boolean` onto a
 * `View`, or compare two states. The helper methods read the same index to pick qualifier names,
 * so the scope must be able to resolve the named engines, intents, bridge and dispatcher they
 * request.
 */
package au.com.valbetec

import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.UserRepository
import app.auth.session.UserRepositoryImpl
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import au.com.valbetec.arch.startup.StartupMilestone
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.startup.LoggedInUserCheck
import au.com.valbetec.startup.StartupChecker
import au.com.valbetec.startup.StartupOrchestrator
import au.com.valbetec.startup.UserDetailsCheck
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import gk.setButtonLoading
import io.flutter.embedding.engine.FlutterEngine
import app.bridge2.NativeBridge
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.GeneratedPluginRegistrant
import app.state.Progressive
import app.state.Session
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.flow2.BaseFlowActivity
import mb.Placeholder
import app.startup.BankingDetailsProcessor
import app.startup.SecuritySetupProcessor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.flutter.FlutterEngineIntents.flutterEngineIntent
import app.settings.FlutterUtilsImpl as SyncController
import xw.ComparableState
import xw.compareStates

/**
 * `index` is the only state and selects the branch in `invoke` and in each helper; the arity of 2
 * matches the two `Any` arguments that every branch casts to the types it expects.
 */
class ServiceDefinitions2(@JvmField val index: Int) :
    Lambda<Any>(2), Function2<Any, Any, Any> {

    // ================= COMPANION (STATIC PART) =================
    companion object {
        /**
         * Each preset's number is its `invoke` branch. Indexes 0–4, 10–18 read a `Scope` from the
         * first argument, 5–9 and 20–22 take a `View` plus a state, and 19 and 23 compare two
         * states.
         */
        @JvmField val serviceFromGson = ServiceDefinitions2(0)
        @JvmField val userSessionHandler = ServiceDefinitions2(1)
        @JvmField val accountService = ServiceDefinitions2(2)
        @JvmField val defaultInstance = ServiceDefinitions2(3)
        @JvmField val startupMilestones = ServiceDefinitions2(4)
        @JvmField val loadingVisibility = ServiceDefinitions2(5)
        @JvmField val enabledToggle = ServiceDefinitions2(6)
        @JvmField val buttonLoadingState = ServiceDefinitions2(7)
        @JvmField val buttonLoadingStateAlt = ServiceDefinitions2(8)
        @JvmField val visibilityLoadingState = ServiceDefinitions2(9)
        @JvmField val gsonDefinition = ServiceDefinitions2(10)
        @JvmField val bankSyncEngineDefinition = ServiceDefinitions2(11)
        @JvmField val demoEngineDefinition = ServiceDefinitions2(12)
        @JvmField val bankSyncIntentDefinition = ServiceDefinitions2(13)
        @JvmField val demoIntentDefinition = ServiceDefinitions2(14)
        @JvmField val nativeBridgeDefinition = ServiceDefinitions2(15)
        @JvmField val eventDispatcherDefinition = ServiceDefinitions2(16)
        @JvmField val bankSyncFlutterUtilsDefinition = ServiceDefinitions2(17)
        @JvmField val demoFlutterUtilsDefinition = ServiceDefinitions2(18)
        /**
         * Index 19 takes two `InsightViewModel.State` values and returns a `Boolean`.
         */
        @JvmField val insightStateComparator = ServiceDefinitions2(19)
        @JvmField val windowFlagToggle = ServiceDefinitions2(20)
        /**
         * Index 21 has no case of its own in `applyLoadingState` and so takes the view-type
         * fallback there.
         */
        @JvmField val loadingVisibilityAlt = ServiceDefinitions2(21)
        @JvmField val windowFlagToggleAlt = ServiceDefinitions2(22)
        /**
         * Index 23 has no explicit branch and reaches the `else` comparison in `invoke`.
         */
        @JvmField val stateComparator = ServiceDefinitions2(23)
    }

    /* ================= INTENTS ================= */
    fun createFlutterIntent(scope: Scope, parameters: ParametersHolder): Intent {
        // Only index 13 gets the bank-sync names; 14 and any other index get the demo ones. For 13
        // the result is engine "bank_sync_engine", engineId "bank_sync_flutter_engine" and route
        // null; for 14 it is "demo_engine", "module_demo_flutter_engine" and "demo".
        val id = when (index) {
            13 -> "bank_sync_engine"
            else -> "demo_engine"
        }
        val channelName = when (index) {
            13 -> "bank_sync_flutter_engine"
            else -> "module_demo_flutter_engine"
        }
        val route: String? = when (index) {
            13 -> null
            else -> "demo"
        }
        // The engine is fetched from the scope by qualifier, so the intent and the engine-creating
        // definition must agree on the name. `parameters` is not read.
        return flutterEngineIntent(
            context = scope.androidApplication().applicationContext,
            engine = scope.get<FlutterEngine>(named(id)),
            engineId = channelName,
            route = route,
        )
    }

    /* ================= FLUTTER ENGINE ================= */
    fun createFlutterEngine(scope: Scope, parameters: ParametersHolder): FlutterEngine {
        val applicationContext = scope.androidApplication().applicationContext
        // Each call creates a new engine with its own `PlatformViewsController`, so indexes 11 and
        // 12 never share one engine instance.
        val engine = FlutterEngine(
            applicationContext.applicationContext,
            null,
            null,
            PlatformViewsController(),
            null,
            true,
            false
        )
        // Plugins are registered on the engine before it is returned, so callers receive an engine
        // with the generated plugins attached.
        GeneratedPluginRegistrant.registerWith(engine)
        return engine
    }

    fun createSyncController(scope: Scope, parameters: ParametersHolder): SyncController {
        // Index 17 resolves the intent named "bank_sync", and 18 or any other index resolves
        // "demo". The other dependencies are the same for both.
        val id = when (index) {
            17 -> "bank_sync"
            else -> "demo"
        }
        return SyncController(
            context = scope.androidContext(),
            userPreference = scope.get(),
            flutterAnalyticManager = scope.get(),
            intercomInteractor = scope.get(),
            intent = scope.get(named(id)),
            scope = scope.get(named("flutter_event_dispatcher")),
            authenticationManager = scope.get(),
            appStatePreference = scope.get(),
            globalEventBus = scope.get(),
            bridgeMethodChannel = scope.get(named("bp_native_bridge")),
            appConfigurationRepository = scope.get(),
            gson = scope.get(),
        // The bank-sync utilities' bridge observers run on its scope for as long as it lives (the demo shares the bridge).
        ).also { if (index == 17) it.initMethodChannelObservers() }
    }

    /* ================= UI BINDINGS ================= */
    fun applyLoadingState(view: View, loading: Session) {
        // Cases 5 and 9 behave the same, as do 7 and 8. For example, with `isReady` true, case 5
        // makes the view VISIBLE, while case 7 disables the view and puts a `MaterialButton` into
        // its loading look.
        when (index) {
            5 -> {   // loadingVisibility
                view.visibility = if (loading.isReady) View.VISIBLE else View.GONE
            }

            7 -> {   // buttonLoadingState
                // Enabled is the inverse of `isReady`, so the button cannot be pressed while it
                // shows loading.
                view.isEnabled = loading.isReady.not()
                (view as? MaterialButton)?.setButtonLoading(loading.isReady)
            }

            8 -> {   // buttonLoadingStateAlt
                view.isEnabled = loading.isReady.not()
                (view as? MaterialButton)?.setButtonLoading(loading.isReady)
            }

            9 -> {   // visibilityLoadingState
                view.visibility = if (loading.isReady) View.VISIBLE else View.GONE
            }

            else -> {
                // Fallback logic for other cases
                when (view) {
                    is MaterialButton -> view.setButtonLoading(loading.isReady)
                    is ProgressBar -> {
                        // In the fallback, a `MaterialButton` only gets its loading look and keeps
                        // its enabled state. Views that are neither a button nor a progress bar
                        // are left unchanged.
                        view.visibility = if (loading.isReady) View.VISIBLE else View.GONE
                        // Progress is written only for determinate bars fed a `Progressive`
                        // session. Completion is scaled and truncated, so 0.456 becomes 45.
                        if (!view.isIndeterminate && loading is Progressive) {
                            view.progress = (loading.completion * 100).toInt()
                        }
                    }
                }
            }
        }
    }

    fun applyWindowFlag(view: View, loading: Boolean) {
        // Index 6 disables the single view while loading. Indexes 20, 22 and any other index block
        // the whole window instead.
        when (index) {
            6 -> view.isEnabled = loading.not()

            else -> {
                // Blocks touches on the whole window while loading
                val activity = view.context as? BaseFlowActivity
                // Nothing happens when the view's context is not a `BaseFlowActivity` or it has no
                // window.
                activity?.window?.let { window ->
                    if (loading) {
                        // The flag stays on until a later call passes false, so each true call
                        // needs a matching false or the window keeps ignoring touches.
                        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }
        }
    }

    // ================= ENTRY FUNCTION =================
    override fun invoke(p1: Any, p2: Any): Any = when (index) {

        /* ================= APP CONFIG ================= */
        0 -> {
            // Only the first argument is used here; if it is not a `Scope`, the cast throws
            // `ClassCastException`.
            val scope = p1 as Scope
            AppConfigurationRepositoryImpl(
                gson = scope.get()
            )
        }

        /* ================= USER SESSION ================= */
        1 -> {
            val scope = p1 as Scope
            // Index 1 builds `UserRepository` and index 2 builds `UserRepositoryImpl`; they are
            // different classes with different dependencies.
            UserRepository(
                userPreferences = scope.get(),
                userService = scope.get(),
                accountManager = scope.get(),
                globalEventBus = scope.get()
            )
        }

        /* ================= ACCOUNT ================= */
        2 -> {
            val scope = p1 as Scope
            UserRepositoryImpl(
                userService = scope.get(),
                financeService = scope.get(),
                userPreferences = scope.get(),
                authenticationManager = scope.get()
            )
        }

        /* ================= DEFAULT ================= */
        3 -> Placeholder()

        /* ================= STARTUP ================= */
        4 -> {
            val scope = p1 as Scope
            // Each startup milestone maps to the checker that handles it, and every checker's
            // dependencies are resolved from the same scope at creation time.
            StartupOrchestrator(
                mapOf(
                    StartupMilestone.APP_CONFIG to StartupChecker(
                        appConfigRepo = scope.get(),
                        appsflyerInteractor = scope.get()
                    ),
                    StartupMilestone.DATA_STRUCTURE_CHECK to SecuritySetupProcessor(
                        userPref = scope.get(),
                        securityInteractor = scope.get()
                    ),
                    StartupMilestone.AUTHENTICATION_CHECK to LoggedInUserCheck(
                        authManager = scope.get()
                    ),
                    StartupMilestone.USER_VALIDATION to UserDetailsCheck(
                        userRepository = scope.get(),
                        userPreferences = scope.get(),
                        navigationPreferences = scope.get(),
                        authenticationManager = scope.get()
                    ),
                    StartupMilestone.USER_ACTION to BankingDetailsProcessor(
                        bankingDetailsRepository = scope.get()
                    )
                )
            )
        }

        /* ================= UI BINDINGS ================= */
        5, 7, 8, 9, 21 -> {
            val view = p1 as View
            val session = p2 as Session
            // The branch's result is the `Unit` returned by the binding, because the function must
            // return `Any`.
            applyLoadingState(view, session)
        }

        6, 20, 22 -> {
            val view = p1 as View
            val loading = p2 as Boolean
            // A non-`Boolean` second argument throws on the cast.
            applyWindowFlag(view, loading)
        }

        /* ================= GSON ================= */
        10 -> GsonBuilder().create()

        /* ================= FLUTTER ENGINE ================= */
        11, 12 -> createFlutterEngine(p1 as Scope, p2 as ParametersHolder)

        /* ================= INTENTS ================= */
        13, 14 -> createFlutterIntent(p1 as Scope, p2 as ParametersHolder)

        /* ================= BRIDGE ================= */
        15 -> {
            val scope = p1 as Scope
            // The bridge runs on the bank-sync engine's messenger under "bp_native_bridge", which
            // is the same string the sync controllers use as the bridge's qualifier.
            NativeBridge(
                scope.get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger,
                "bp_native_bridge"
            )
        }

        /* ================= COROUTINES ================= */
        16 -> CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        )

        // Index 17 also starts the bridge observers after construction; index 18 does not.
        17, 18 -> createSyncController(p1 as Scope, p2 as ParametersHolder)

        19 -> {
            val oldState = p1 as InsightViewModel.State
            val newState = p2 as InsightViewModel.State
            // True only when overview, notification and session all match; any other fields of
            // `State` do not affect the result.
            oldState.overview == newState.overview
                    && oldState.notification == newState.notification
                    && oldState.session == newState.session
        }

        else -> compareStates(p1 as ComparableState, p2 as ComparableState) ?: 0
    }
}
