/*
 * Node that holds drag strength, orientation and shape, and sets up its own interaction source
 * when it is built.
 */
package app.ui;

import app.dispatch2.DelegatingNode;
import app.handler.CallbackHandler;
import app.interaction.InteractionSource;
import app.interaction.InteractionSourceImpl;
import app.interaction.InteractionStore;
import app.shape.Orientation;
import app.shape.TextStyleSpec;

public final class DraggableNode extends DelegatingNode {

    public float strength;
    public Orientation orientation;
    public TextStyleSpec shape;
    public final InteractionSource interactionSource;
    public DragTarget child;

    public DraggableNode(float strength, Orientation orientation, TextStyleSpec shape) {
        this.strength = strength;
        this.orientation = orientation;
        this.shape = shape;
        // Each node gets a fresh InteractionStore and a callback bound to itself. The source is
        // registered as a delegate and also kept in interactionSource, so both refer to the same
        // object.
        CallbackHandler callback = new CallbackHandler(this, 4);
        InteractionSourceImpl interactionSourceImpl = new InteractionSourceImpl(new InteractionStore(), callback);
        this.delegate(interactionSourceImpl);
        this.interactionSource = interactionSourceImpl;
    }
}
