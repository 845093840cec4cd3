/*
 * Holds the four views of a button panel: a primary and a secondary button, a scroll view and a
 * body text, all supplied by a subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class ButtonPanelBindingBase extends ViewBinding {

    public final MaterialButton primaryButton;
    public final Button secondaryButton;
    public final NestedScrollView scrollView;
    public final TextView bodyText;


    /**
     * Arguments are stored by position, so a subclass must pass them in exactly this order.
     */
    public ButtonPanelBindingBase(Object bindingComponent, View root, MaterialButton primaryButton, Button secondaryButton, NestedScrollView scrollView, TextView bodyText) {
        super(root, 0, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
    }
}
