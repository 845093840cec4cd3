/*
 * Holds a root constraint layout, left and right image buttons, and a label text of one layout.
 * The constructor stores what a subclass looked up and gives the base class the root view, 0 and
 * the passed object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ToolbarRowBinding extends ViewBinding
{
    public final ConstraintLayout rootLayout;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final MaterialTextView labelText;
    
    /**
     * The left and right buttons share a type, so only the argument order decides which field
     * holds which button.
     */
    public ToolbarRowBinding(final Object o, final View view, final ConstraintLayout rootLayout, final ImageButton leftButton, final ImageButton rightButton, final MaterialTextView labelText) {
        super(view, 0, o);
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.labelText = labelText;
    }
}
