/*
 * Base binding for a layout with one content view, kept as a final field; ContentViewBinding fills
 * it with slot 0 of its views.
 */
package app.databinding2;

import android.view.View;

import v4.ViewBinding;

public abstract class AbstractSingleViewBinding extends ViewBinding {
    public final View contentView;
    
    public AbstractSingleViewBinding(
        final View bindingRoot,
        final View contentView,
        final Object bindingComponent
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.contentView = contentView;
    }
}
