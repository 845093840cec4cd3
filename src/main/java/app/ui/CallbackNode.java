/*
 * Node that reports layout coordinates to its own callback and then to each ancestor CallbackNode
 * in turn, nearest first.
 */
package app.ui;

import app.dispatch2.LocalProvider;
import app.fonts.FontLoader;
import app.handler.CallbackHandler;
import app.layout.LayoutCoordinates;
import app.modifier.ModifierNode;
import app.theme.ThemeColors;
import kotlin.jvm.functions.Function1;

public final class CallbackNode extends ModifierNode implements LocalProvider {

    public final Function1 callback;
    public static final FontLoader Key = new FontLoader(10, 0);

    public CallbackNode(CallbackHandler callback) {
        this.callback = callback;
    }

    @Override
    public Object getProvided() {
        return CallbackNode.Key;
    }

    public final void notifyAncestors(LayoutCoordinates coordinates) {
        Function1 f = this.callback;
        f.invoke(coordinates);
        // The recursion climbs one parent per call and stops at the first null parent; every
        // ancestor receives the same coordinates, including null.
        CallbackNode parent = (CallbackNode) ThemeColors.parentNode(this);
        if (parent != null) {
            parent.notifyAncestors(coordinates);
        }
    }
}
