// Stand-in for Flutter's channel error (io.flutter is not served by the registry); the argument order is
// the one app/bridge2/AppBridge calls.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterException(Object details, String code, String message) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
