/*
 * Static lookup from short action keys to action names. Both m_track and m_set map to track, so
 * the map cannot be inverted one to one. It is a mutable HashMap shared by every caller.
 */
package app.push3;

import java.util.HashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public abstract class ActionMapping {
    public static final HashMap<String, String> ACTION_MAP = MapsKt.hashMapOf(
            new Pair<>("m_nav", "navigate"),
            new Pair<>("m_track", "track"),
            new Pair<>("m_share", "share"),
            new Pair<>("m_call", "call"),
            new Pair<>("m_copy", "copy"),
            new Pair<>("m_set", "track"),
            new Pair<>("m_remind_exact", "snooze"),
            new Pair<>("m_remind_inexact", "remindLater"),
            new Pair<>("m_custom", "custom")
    );
}
