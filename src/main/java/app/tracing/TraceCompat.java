/*
 * Static wrappers over android.os.Trace. The async-section methods take the cookie first and the
 * section name second.
 */
package app.tracing;

import android.os.Trace;

public abstract class TraceCompat {
    public static void beginAsyncSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncSection(int i, String str) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
