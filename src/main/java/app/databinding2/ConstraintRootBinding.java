/*
 * Abstract base keeping a single ConstraintLayout reference, set once by the constructor, with the
 * root view and o passed to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintRootBinding extends v4.ViewBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(final Object o, final View view, final ConstraintLayout rootLayout) {
        super(view, 0, o);
        this.rootLayout = rootLayout;
    }
}
