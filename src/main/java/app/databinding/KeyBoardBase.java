/*
 * Holds references to a keypad's image view, its outer linear layout and four constraint-layout
 * rows. KeyBoardBinding supplies them from its mapped view array, and they are stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

public abstract class KeyBoardBase extends ViewBinding {
    public final ImageView imageView;
    public final LinearLayout keyRowsLayout;
    public final ConstraintLayout layoutRowFour;
    public final ConstraintLayout layoutRowOne;
    public final ConstraintLayout layoutRowThree;
    public final ConstraintLayout layoutRowTwo;

    /**
     * Rows arrive in alphabetical order of field name, not screen order. Callers must therefore
     * pass row four, then one, then three, then two.
     */
    public KeyBoardBase(Object _bindingComponent, View _root, ImageView imageView, LinearLayout keyRowsLayout, ConstraintLayout layoutRowFour, ConstraintLayout layoutRowOne, ConstraintLayout layoutRowThree, ConstraintLayout layoutRowTwo) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.keyRowsLayout = keyRowsLayout;
        this.layoutRowFour = layoutRowFour;
        this.layoutRowOne = layoutRowOne;
        this.layoutRowThree = layoutRowThree;
        this.layoutRowTwo = layoutRowTwo;
    }
}
