// Stand-in for the Flutter engine's messenger (io.flutter is another program, not served by the registry).
// No Dart code runs here: a run plays the Dart side, answering the app's calls on a channel with
// answerFromDart, and calling the app's handlers with callFromDart. Where a run sets no handler, a plain
// Dart side answers (answerPlainly).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();

    // ---- for runs: the Dart side ----

    /** Answers the app's calls on this channel, in place of the plain Dart side (answerPlainly). */
    public synchronized void answerFromDart(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
    }

    /**
     * The module's Dart side where a run plays none: it takes the route and workflow the app sets (its
     * hand-off waits for "success" before it starts the Flutter screen) and has no handler for the rest.
     */
    void answerPlainly(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("setRoute") || call.method.equals("setWorkflow")) result.success("success");
        else result.notImplemented();
    }

    /** Calls the handler the app set on this channel; false when it set none. */
    public boolean callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = nativeHandlers.get(channel);
        }
        if (handler == null) return false;
        handler.onMethodCall(call, result);
        return true;
    }
}
