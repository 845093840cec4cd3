/*
 * Builds a VelocityListener that handles pulls at one edge of a view, and reports whether such
 * handlers are available.
 */
package app.ui;

import android.view.View;
import app.input.InputEvent2;

public interface GestureHandlerFactory {

    VelocityListener createEdgeHandler(View view, boolean isInverted, long timeout, float triggerDistance, float releaseDistance, boolean isLeadingEdge, InputEvent2 inputEvent, float direction);

    boolean isAvailable();
}
