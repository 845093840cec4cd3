/*
 * Ordinal-indexed lookup for switching on Type: ordinal 1 maps to case 1, every other ordinal to
 * 0.
 */
package app.util;

import format.Type;

public abstract class FormatSwitchMap {
    public static final int[] $SwitchMap$format$Type;

    static {
        int[] map = new int[Type.values().length];
        map[1] = 1;
        $SwitchMap$format$Type = map;
    }
}
