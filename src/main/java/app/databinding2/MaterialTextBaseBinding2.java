/*
 * Base binding that keeps a single MaterialTextView in a final field, assigned from the subclass's
 * constructor once ViewBinding has received the root view.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class MaterialTextBaseBinding2 extends ViewBinding {

    public final MaterialTextView materialTextView;

    public MaterialTextBaseBinding2(Object _bindingComponent, View _root,
            MaterialTextView materialTextView) {
        super(_root, 0, _bindingComponent);
        this.materialTextView = materialTextView;
    }
}
