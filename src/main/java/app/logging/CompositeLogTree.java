/*
 * Fans each logging call out to every tree in LogTrees.forest, in planting order, so one call
 * reaches every planted output. Each override reads the volatile forest array once when its loop
 * starts, so a tree planted during a loop is reached only by later calls.
 */
package app.logging;

// Forwards every call to all planted trees.
public final class CompositeLogTree extends LogTree {

    /**
     * The broadcast methods never reach log here, because each tree formats and writes through its
     * own log; calling this one directly throws.
     */
    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void verbose(String message, Object... args) {
        for (LogTree tree : LogTrees.forest) {
            tree.verbose(message, args);
        }
    }

    @Override
    public final void error(String message, Object... args) {
        for (LogTree tree : LogTrees.forest) {
            tree.error(message, args);
        }
    }

    @Override
    public final void errorStackTrace(Throwable throwable) {
        for (LogTree tree : LogTrees.forest) {
            tree.errorStackTrace(throwable);
        }
    }

    @Override
    public final void errorWithCause(Throwable throwable, String message, Object... args) {
        for (LogTree tree : LogTrees.forest) {
            tree.errorWithCause(throwable, message, args);
        }
    }

    @Override
    public final void logRequest(Object... args) {
        for (LogTree tree : LogTrees.forest) {
            tree.logRequest(args);
        }
    }

    @Override
    public final void navigationError(IllegalStateException exception, Object... args) {
        for (LogTree tree : LogTrees.forest) {
            tree.navigationError(exception, args);
        }
    }
}
