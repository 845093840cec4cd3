package app.flutter

import au.com.valbetec.typed
import app.auth.session.PlayerControls
import app.binding.AnalyticsHolder
import app.bridge2.NativeBridge
import app.settings.AppStatePrefs
import app.settings.FlutterUtilsImpl
import au.com.melnorel.flutterutils.IFlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The bank-sync registrations of ReducerLambda's module (R8-merged, not in the build) with
 * ServiceDefinitions2's definitions 11, 13, 15, 16 and 17 (the SyncController is FlutterUtilsImpl), and
 * what they take: ServiceDefinitions 21's AnalyticsHolder and the app-state preferences (AppStatePrefs).
 * The tracking dispatcher they take is ServiceModule's (ServiceDefinitions 16).
 */
object FlutterDefinitions {
    fun register(module: Module) = module.run {
        single(named("bank_sync_engine")) {
            // The engine does not wait for restoration data before starting.
            FlutterEngine(androidContext(), null, null, PlatformViewsController(), null, true, false)
                .also { GeneratedPluginRegistrant.registerWith(it) }
        }
        single(named("bank_sync")) {
            FlutterEngineIntents.flutterEngineIntent(androidContext(), get(named("bank_sync_engine")), "bank_sync_flutter_engine", null)
        }
        single(named("bp_native_bridge")) {
            NativeBridge(get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger, "bp_native_bridge")
        }
        single(named("flutter_event_dispatcher")) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
        // Its bridge observers run on its own scope for as long as it lives (the demo shares the bridge).
        single<IFlutterUtils>(named("bank_sync")) {
            FlutterUtilsImpl(
                androidContext(), get(), get(), get(), get(named("bank_sync")), get(named("flutter_event_dispatcher")),
                get(), get(), get(), get(named("bp_native_bridge")), get(), get()
            ).apply { initMethodChannelObservers() }
        }
        // ServiceDefinitions2's 12, 14 and 18: the profile's Flutter demo, its own engine opened at "demo".
        single(named("demo_engine")) {
            FlutterEngine(androidContext(), null, null, PlatformViewsController(), null, true, false)
                .also { GeneratedPluginRegistrant.registerWith(it) }
        }
        single(named("demo")) {
            FlutterEngineIntents.flutterEngineIntent(androidContext(), get(named("demo_engine")), "module_demo_flutter_engine", "demo")
        }
        single<IFlutterUtils>(named("demo")) {
            FlutterUtilsImpl(
                androidContext(), get(), get(), get(), get(named("demo")), get(named("flutter_event_dispatcher")),
                get(), get(), get(), get(named("bp_native_bridge")), get(), get()
            )
        }
        factory<AnalyticsHolder>(definition = au.com.valbetec.ServiceDefinitions.analyticsHolder.typed())
        single<PlayerControls> { AppStatePrefs() }
    }
}
