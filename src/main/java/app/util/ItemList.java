/*
 * Holder for one mutable raw-typed ArrayList that callers fill directly.
 */
package app.util;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
