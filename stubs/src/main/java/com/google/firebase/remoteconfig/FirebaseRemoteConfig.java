// Stand-in for Firebase Remote Config (firebase-config is not served by the registry). It answers from the
// app's defaults (the XML given to setDefaultsAsync, R.xml.remote_config_defaults) and from the values a
// run sets with setRemoteValue, which the next fetchAndActivate makes active. No network is used.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final Set<String> TRUE = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> remote = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Completes once the instance is ready to answer; there is nothing to load here. */
    public Task<Void> b() {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: a defaultsMap of entry elements, each with key and value. */
    public synchronized Task<Void> setDefaultsAsync(int xmlResourceId) {
        Application app = ActivityThread.currentApplication();
        if (app == null) return Tasks.forException(new IllegalStateException("No application to read the defaults from"));
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = app.getResources().getXml(xmlResourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key.trim(), value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /** Makes the values a run has set active; completes with whether anything changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        synchronized (FirebaseRemoteConfig.class) {
            fetched = new HashMap<>(remote);
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.contains(value.trim().toLowerCase());
    }

    public synchronized long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    // ---- for runs: the values the Remote Config console would hold ----

    /** Sets (or with null, removes) a value the next fetchAndActivate makes active. */
    public static synchronized void setRemoteValue(String key, String value) {
        if (value == null) remote.remove(key);
        else remote.put(key, value);
    }

    /** Forgets the set values and the instance. */
    public static synchronized void reset() {
        remote.clear();
        instance = null;
    }
}
