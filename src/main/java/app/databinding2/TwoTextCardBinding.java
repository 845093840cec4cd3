/*
 * Abstract base holding a title text, a description text and their ConstraintLayout container, all
 * set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class TwoTextCardBinding extends v4.ViewBinding {

    public final ConstraintLayout containerLayout;

    public final MaterialTextView descriptionText;

    public final MaterialTextView titleText;

    /**
     * The two MaterialTextView parameters share a type, so their order alone decides which view
     * becomes titleText.
     */
    public TwoTextCardBinding(final Object o, final View view, final MaterialTextView titleText, final MaterialTextView descriptionText, final ConstraintLayout containerLayout) {
        super(view, 0, o);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.containerLayout = containerLayout;
    }
}
