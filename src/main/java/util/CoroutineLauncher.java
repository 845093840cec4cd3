package util;

/**
 * Hash helpers for the metadata entries.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** The hash of a long: its two halves XORed, as Long.hashCode gives. */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
