package app.collect;

import java.util.HashMap;

/**
 * The builder of a keyset's annotations (written from its caller, app.keys.FrozenMap): the map it
 * fills until it is built, when the caller sets it to null.
 */
public final class MapBuilder {
    public HashMap map = new HashMap();

    public MapBuilder(int kind) {
    }
}
