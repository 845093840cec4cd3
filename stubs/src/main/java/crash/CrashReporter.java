// Stand-in for the crash-reporting SDK (Firebase Crashlytics, not served by the registry) under the name
// the app imports it by. Non-fatal reports, the user id and custom keys are kept in memory and logged;
// nothing is sent.
package crash;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private final List<Throwable> recorded = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w(TAG, "non-fatal recorded for user " + userId, throwable);
    }

    // ---- for runs ----

    public synchronized List<Throwable> recordedExceptions() {
        return new ArrayList<>(recorded);
    }

    public synchronized Map<String, String> customKeys() {
        return new HashMap<>(customKeys);
    }
}
