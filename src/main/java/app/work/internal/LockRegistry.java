/*
 * Holds one static weak-keyed map, whose entries drop once their keys become unreachable.
 */
package app.work.internal;

import java.util.WeakHashMap;

public final class LockRegistry {
    public static final LockRegistry INSTANCE = new LockRegistry();

    public static final WeakHashMap locks = new WeakHashMap();
}
