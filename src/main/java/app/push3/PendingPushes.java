/*
 * A single static mutable list, shared by every user of this class.
 */
package app.push3;

import java.util.ArrayList;

public abstract class PendingPushes {
    public static final ArrayList pending = new ArrayList<>();
}
