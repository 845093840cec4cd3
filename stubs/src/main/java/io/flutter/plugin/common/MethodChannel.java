// Stand-in for Flutter's method channel (io.flutter is not served by the registry): calls go to whatever a
// run set up as the Dart side on the messenger (BinaryMessenger.answerFromDart); with none, to the
// messenger's plain Dart side (BinaryMessenger.answerPlainly).
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCallHandler dart;
        synchronized (messenger) {
            dart = messenger.dartHandlers.get(name);
        }
        Result result = callback != null ? callback : new Result() {
            @Override public void success(Object r) { }
            @Override public void error(String c, String m, Object d) { }
            @Override public void notImplemented() { }
        };
        if (dart == null) messenger.answerPlainly(new MethodCall(method, arguments), result);
        else dart.onMethodCall(new MethodCall(method, arguments), result);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        synchronized (messenger) {
            if (handler == null) messenger.nativeHandlers.remove(name);
            else messenger.nativeHandlers.put(name, handler);
        }
    }
}
