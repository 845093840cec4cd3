/*
 * Abstract binding base holding one material text view; unlike most base classes here, it takes
 * the containing binding as its last argument.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class MaterialTextBaseBinding extends ViewBinding {

    public final com.google.android.material.textview.MaterialTextView textView;

    public MaterialTextBaseBinding(android.view.View root, com.google.android.material.textview.MaterialTextView textView, Object containingBinding) {
        super(root, 0, containingBinding);
        this.textView = textView;
    }

}
