// Stand-in for Firebase Analytics (firebase-analytics is not served by the registry): events, the user id
// and user properties are kept in memory (and logged); nothing is sent. The short member names are the
// ones the app's callers use (app/analytics/tracking): b = log an event, c = set a user property,
// a() = the app instance id, a.zzd = set the user id.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** The user-id setter the callers reach through the field a. */
    public final UserIdHolder a = new UserIdHolder();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class UserIdHolder {
        private String userId;

        public synchronized void zzd(String userId) {
            this.userId = userId;
        }

        public synchronized String userId() {
            return userId;
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Logs the event name with its parameters. */
    public synchronized void b(Bundle params, String name) {
        events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        Log.d(TAG, "event " + name);
    }

    /** Sets (or with null, clears) a user property. */
    public synchronized void c(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    /** The app instance id. */
    public Task<String> a() {
        return Tasks.forResult(appInstanceId);
    }

    // ---- for runs ----

    public synchronized List<Event> loggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> userProperties() {
        return new HashMap<>(userProperties);
    }
}
