/*
 * Holds one ModifierNode, fixed at construction and never reassigned.
 */
package text.input.handwriting;

public final class ModifierHolder {
    public final ModifierNode node;

    public ModifierHolder(ModifierNode modifierNode) {
        this.node = modifierNode;
    }
}
