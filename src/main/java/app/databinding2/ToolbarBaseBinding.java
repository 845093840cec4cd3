/*
 * Abstract binding holding a toolbar and the views laid out with it: an icon, an action button,
 * and title, message and footer texts. The constructor stores each one and passes 0 to the base,
 * since none is a child binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ToolbarBaseBinding extends ViewBinding {

    public final ImageView iconView;
    public final Button actionButton;
    public final MaterialTextView titleText;
    public final MaterialTextView messageText;
    public final MaterialTextView footerText;
    public final MaterialToolbar toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, ImageView iconView, Button actionButton, MaterialTextView titleText, MaterialTextView messageText, MaterialTextView footerText, MaterialToolbar toolbar
    ) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
}
