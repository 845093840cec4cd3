/*
 * Node that, once placed, reports its layout coordinates to the nearest CallbackNode above it,
 * which then passes them on to its own CallbackNode ancestors.
 */
package app.ui;

import app.dispatch2.LocalProvider;
import app.dispatch2.NodeChain;
import app.dispatch2.PointerInputAware;
import app.layout.LayoutCoordinates;
import app.modifier.ModifierNode;
import app.support.CompatHelpers;
import app.theme.ThemeColors;

public final class ProviderNode extends ModifierNode implements LocalProvider, PointerInputAware {

    public static final CompatHelpers Key = new CompatHelpers();
    public LayoutCoordinates coordinates;
    public boolean attached;

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    /**
     * Returns null when the node is detached, or when the provider found under CallbackNode.Key is
     * not a CallbackNode.
     */
    public final CallbackNode findParentNode() {
        CallbackNode parentNode = null;
        if (this.isAttached) {
            LocalProvider resolved = ThemeColors.nodeFor(this, CallbackNode.Key);
            if (resolved instanceof CallbackNode) {
                parentNode = (CallbackNode) resolved;
            }
        }
        return parentNode;
    }

    @Override
    public Object getProvided() {
        return ProviderNode.Key;
    }

    @Override
    public void onPlaced(NodeChain coordinates) {
        // Coordinates are stored even when attached is false; notifications are sent only when
        // attached is true.
        this.coordinates = coordinates;
        if (this.attached) {
            if (coordinates.isValid()) {
                if (this.coordinates != null && this.coordinates.isValid()) {
                    CallbackNode parent = this.findParentNode();
                    if (parent != null) {
                        parent.notifyAncestors(this.coordinates);
                    }
                }
            } else {
                // Invalid coordinates are sent up the callback chain as null.
                CallbackNode parent = this.findParentNode();
                if (parent != null) {
                    parent.notifyAncestors(null);
                }
            }
        }
    }
}
