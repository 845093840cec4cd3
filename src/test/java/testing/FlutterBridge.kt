package testing

import io.flutter.embedding.engine.FlutterEngine
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * Plays the Flutter module's side of the app's bridge: records each call ("method arguments") and accepts it; with
 * [all] false, the initial-state request the bridge observers send once they start is accepted but not recorded.
 */
fun answerFlutterBridge(all: Boolean = false): List<String> {
    val calls = mutableListOf<String>()
    GlobalContext.get().get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger
        .answerFromDart("bp_native_bridge") { call, result ->
            if (all || call.method != "getInitialState") calls += "${call.method} ${call.arguments}"
            result.success("success")
        }
    return calls
}
