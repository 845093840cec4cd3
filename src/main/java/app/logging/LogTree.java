/*
 * Base class for log outputs. The public methods fix a priority and pass through logInternal,
 * which merges the message, format arguments and throwable into one string and hands it to the
 * subclass's log. A tag placed in the per-thread slot is used for one call only.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;



public abstract class LogTree {
    public final ThreadLocal tag = new ThreadLocal();

    public abstract void log(int priority, String tag, String message, Throwable t);

    public void verbose(String message, Object... args) {
        // Priority 3 is DEBUG in android.util.Log numbering; the error methods use 6 (ERROR) and
        // navigationError uses 2 (VERBOSE).
        logInternal(3, null, message, args);
    }

    public void error(String message, Object... args) {
        logInternal(6, null, message, args);
    }

    public void errorStackTrace(Throwable throwable) {
        logInternal(6, throwable, null);
    }

    public void errorWithCause(Throwable throwable, String message, Object... args) {
        logInternal(6, throwable, message, args);
    }

    public void navigationError(IllegalStateException e, Object... args) {
        logInternal(2, e, "Trying to navigate in fragment without nav controller!", args);
    }

    public String getTag() {
        ThreadLocal threadLocal = this.tag;
        // Reading the tag clears it, so a tag from LogTrees.tagged applies only to the next log
        // call on this thread.
        String value = (String) threadLocal.get();
        if (value != null) {
            threadLocal.remove();
        }
        return value;
    }

    public void logRequest(Object... args) {
        // Log request details with duration, request and response
        logInternal(4, null, "%s %s => %s\nDuration:\t%dms\nRequest:\t%s\nResponse:\t%s", args);
    }

    public final void logInternal(int priority, Throwable throwable, String message, Object... args) {
        // The tag is fetched before any early return, so a pending tag is consumed even when
        // nothing is logged.
        String tag = getTag();
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (throwable == null) {
                return;
            }

            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        } else {
            // Formatting runs only when there are arguments, so a message containing % with no
            // arguments is logged unchanged.
            if (args.length > 0) {
                message = String.format(message, args);
            }
            if (throwable != null) {
                StringBuilder sb = new StringBuilder(message).append("\n");
                StringWriter stringWriter2 = new StringWriter(256);
                PrintWriter pw = new PrintWriter(stringWriter2, false);
                throwable.printStackTrace(pw);
                pw.flush();
                sb.append(stringWriter2.toString());
                message = sb.toString();
            }
        }
        log(priority, tag, message, throwable);
    }
}
