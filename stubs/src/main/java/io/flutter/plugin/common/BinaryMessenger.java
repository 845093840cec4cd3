// Stand-in for the Flutter engine's messenger (io.flutter is another program, not served by the registry).
// There is no Dart side here: a run plays it, answering the app's calls on a channel with
// answerFromDart, and calling the app's handlers with callFromDart.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();

    // ---- for runs: the Dart side ----

    /** Answers the app's calls on this channel (none: every call gets notImplemented). */
    public synchronized void answerFromDart(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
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
