// Stand-in for the Firebase Auth Flutter plugin's conversion of a failed task's exception into the error
// its reply sends (the plugin is not served by the registry): a FlutterException whose code is the
// Firebase error code when there is one. A cancelled task has no exception.
package launcher;

import com.google.firebase.auth.FirebaseAuthException;
import io.flutter.plugin.common.FlutterException;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Throwable wrapException(Exception exception) {
        if (exception == null) {
            return new FlutterException(null, "unknown", "The task did not complete");
        }
        String code = exception instanceof FirebaseAuthException
                ? ((FirebaseAuthException) exception).getErrorCode()
                : "unknown";
        return new FlutterException(null, code, exception.getMessage());
    }
}
