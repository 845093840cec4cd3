/*
 * Base binding that keeps a single MaterialTextView as a final field; its constructor takes the
 * component before the root, unlike the single-view base.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractTextBinding extends ViewBinding {
    public final MaterialTextView textView;
    
    public AbstractTextBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final MaterialTextView textView
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.textView = textView;
    }
}
