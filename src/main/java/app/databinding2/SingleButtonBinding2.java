/*
 * Abstract base keeping one MaterialButton reference, set once by the constructor, with the root
 * view and o passed to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding2 extends v4.ViewBinding {

    public final MaterialButton actionButton;

    public SingleButtonBinding2(final Object o, final View view, final MaterialButton actionButton) {
        super(view, 0, o);
        this.actionButton = actionButton;
    }
}
