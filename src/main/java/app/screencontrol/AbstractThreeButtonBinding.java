/*
 * Base binding for a view with three buttons and a footnote text view, each set once by the
 * constructor.
 */
package app.screencontrol;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractThreeButtonBinding extends ViewBinding {
    public final MaterialTextView footnote;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    /**
     * Takes the buttons in primary, secondary, tertiary order and the footnote last, the reverse
     * of the field declarations. Keep that order when adding a subclass.
     */
    public AbstractThreeButtonBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialTextView materialTextView) {
        super(view, 0, obj);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.tertiaryButton = materialButton3;
        this.footnote = materialTextView;
    }
}
