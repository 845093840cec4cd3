/*
 * Builds the intent that opens a Flutter activity on a cached engine. First the engine is
 * registered in the cache under engineId, or removed from it. Then its entrypoint is run for the
 * chosen route. The intent extras are copied from a FlutterActivityBuilder made for the same id.
 */
package app.flutter

import android.content.Context
import android.content.Intent
import app.core.CoreServices
import app.dispatch3.KTypeFactory
import app.drm.compat.FlutterActivityBuilder
import app.engine.SyncEngine
import app.engine.entry.EngineRoute
import app.engine.loader.EngineHolder
import app.viewmodel2.ReducerLambda
import com.bumptech.glide.load.data.i_2

object FlutterEngineIntents {
    val logger = KTypeFactory.createModule(ReducerLambda.koinModuleSetup)

    fun flutterEngineIntent(
        context: Context?,
        engine: SyncEngine?,
        engineId: String?,
        route: String?
    ): Intent {
        // i_2.c is set on first use, so the read of i_2.c.a below does not start from null.
        if (i_2.c == null) {
            i_2.c = i_2(1)
        }
        val cache = i_2.c.a
        if (engine != null) {
            cache.put(engineId, engine)
        } else {
            cache.remove(engineId)
        }
        val engineRoute: EngineRoute
        engineRoute = if (route != null) {
            EngineRoute(
                (CoreServices.instance().loader as EngineHolder).appInfo.bundlePath, route
            )
        } else {
            EngineRoute.createDefault()
        }
        engine?.lifecycleChannel?.executeEntrypoint(engineRoute, null)
        val builder = FlutterActivityBuilder(engineId)
        return Intent(context, builder.activityClass as Class<*>)
            .putExtra("cached_engine_id", builder.cachedEngineId as String)
            .putExtra("destroy_engine_with_activity", builder.destroyEngineWithActivity)
            .putExtra("background_mode", builder.backgroundMode as String)
    }
}
