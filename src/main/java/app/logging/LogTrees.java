/*
 * Static entry point for logging. plant registers trees, and the static methods route through one
 * shared CompositeLogTree that forwards each call to every planted tree.
 */
package app.logging;

import java.util.ArrayList;

public abstract class LogTrees {

    public static final ArrayList treeList = new ArrayList();

    /**
     * A snapshot array rebuilt under the treeList lock on each plant; it is volatile so callers
     * can iterate it without locking.
     */
    public static volatile LogTree[] forest = {};

    public static final CompositeLogTree broadcast = new CompositeLogTree();

    public static void verbose(String message, Object... args) {
        broadcast.verbose(message, args);
    }

    public static void error(String message, Object... args) {
        broadcast.error(message, args);
    }

    public static void logError(Throwable throwable) {
        broadcast.errorStackTrace(throwable);
    }

    public static void errorWithCause(Throwable throwable, String message, Object... args) {
        broadcast.errorWithCause(throwable, message, args);
    }

    public static void plant(LogTree tree) {
        // Planting the broadcaster would make it forward calls to itself without end.
        if (tree == broadcast) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (treeList) {
            treeList.add(tree);
            forest = (LogTree[]) treeList.toArray(new LogTree[treeList.size()]);
        }
    }

    public static CompositeLogTree tagged(String tag) {
        // Sets the tag on each tree for the calling thread only; each tree drops the tag after its
        // next log call.
        for (LogTree tree : forest) {
            tree.tag.set(tag);
        }
        return broadcast;
    }
}
