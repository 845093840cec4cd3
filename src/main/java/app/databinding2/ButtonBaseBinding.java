/*
 * Abstract binding base holding a material button, stored as buttonConnect, and a material text
 * view, and passing the root view and containing binding to ViewBinding.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class ButtonBaseBinding extends ViewBinding {

    public final com.google.android.material.button.MaterialButton buttonConnect;

    public final com.google.android.material.textview.MaterialTextView textView;

    public ButtonBaseBinding(Object containingBinding, android.view.View root, com.google.android.material.button.MaterialButton button, com.google.android.material.textview.MaterialTextView textView) {
        super(root, 0, containingBinding);
        this.buttonConnect = button;
        this.textView = textView;
    }

}
