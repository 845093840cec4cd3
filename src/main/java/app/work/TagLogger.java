package app.work;

import android.util.Log;

/**
 * WorkManager's shared logger: tags carry the "WM-" prefix, and a message is written to logcat only
 * when its level is at or above the logger's minimum level.
 */
public class TagLogger {
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    private static TagLogger instance;

    public final int minimumLevel;

    public TagLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    /** The prefixed tag, cut to logcat's 23 characters. */
    public static String createTag(String tag) {
        StringBuilder builder = new StringBuilder(MAX_TAG_LENGTH).append(PREFIX);
        int room = MAX_TAG_LENGTH - PREFIX.length();
        builder.append(tag.length() > room ? tag.substring(0, room) : tag);
        return builder.toString();
    }

    public static synchronized TagLogger get() {
        if (instance == null) {
            instance = new TagLogger(Log.DEBUG);
        }
        return instance;
    }

    public void debug(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
