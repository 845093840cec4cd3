/*
 * Holds the shared position key named for the magnifier's position in the root.
 */
package app.ui;

import app.position.PositionKey;

public abstract class MagnifierConstants {

    public static final PositionKey MagnifierPositionKey = new PositionKey("MagnifierPositionInRoot");
}
