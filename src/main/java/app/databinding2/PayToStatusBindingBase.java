/*
 * Holds a status image button and a status text supplied by a subclass, and forwards the root and
 * binding component to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class PayToStatusBindingBase extends ViewBinding {

    public final ImageButton statusButton;
    public final MaterialTextView statusText;

    public PayToStatusBindingBase(Object bindingComponent, View root, ImageButton statusButton, MaterialTextView statusText) {
        super(root, 0, bindingComponent);
        this.statusButton = statusButton;
        this.statusText = statusText;
    }
}
