/*
 * Writes log output to Android logcat. Each entry is named after the calling class unless a
 * thread-local tag was set, and long messages are split so that no single write exceeds
 * MAX_LOG_LENGTH characters.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DebugLogTree extends LogTree {

    private static final int MAX_LOG_LENGTH = 4000;
    private static final int MAX_TAG_LENGTH = 23;
    public static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

    @Override
    public final String getTag() {
        String tag = super.getTag();
        if (tag != null) {
            return tag;
        }

        // For a call made through a LogTrees static method, frames 0 to 4 are getTag, logInternal,
        // the tree method, the composite method and the LogTrees method, so frame 5 is the caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length <= 5) {
            throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
        }
        tag = stackTrace[5].getClassName();
        // Strips trailing anonymous-class suffixes and then the package, so app.ui.Foo$1$2 becomes
        // app.ui.Foo and then Foo.
        Matcher m = ANONYMOUS_CLASS.matcher(tag);
        if (m.find()) tag = m.replaceAll("");
        tag = tag.substring(tag.lastIndexOf('.') + 1);

        // Below API 24, tags are cut to their first 23 characters.
        if (tag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < 24) {
            return tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        if (message.length() < MAX_LOG_LENGTH) {
            if (priority == 7) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
            return;
        }

        // Split long messages at line breaks and into chunks of at most MAX_LOG_LENGTH.
        int length = message.length();
        // For example, 9000 characters with no newline are logged as 0-4000, 4000-8000 and
        // 8000-9000. The i + 1 at the end of each pass skips the newline itself, and an empty line
        // still logs one empty part.
        for (int i = 0; i < length; ) {
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                String part = message.substring(i, end);
                if (priority == 7) {
                    Log.wtf(tag, part);
                } else {
                    Log.println(priority, tag, part);
                }
                i = end;
            } while (i < newline);
            i = i + 1;
        }
    }
}
