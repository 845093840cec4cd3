/*
 * One shared monitor; code that synchronizes on lock runs one holder at a time.
 */
package sync;

public abstract class SyncLock {
    public static final Object lock = new Object();
}
