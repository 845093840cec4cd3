/*
 * Holds a single ConstraintLayout in a public final field set by the constructor.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutHolder {
    public final ConstraintLayout root;

    public RootLayoutHolder(ConstraintLayout root) {
        this.root = root;
    }
}
