/*
 * Abstract binding base holding a single plain TextView plus the root and containing binding.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class TextBaseBinding extends ViewBinding {

    public final android.widget.TextView textView;

    public TextBaseBinding(Object containingBinding, android.view.View root, android.widget.TextView textView) {
        super(root, 0, containingBinding);
        this.textView = textView;
    }

}
