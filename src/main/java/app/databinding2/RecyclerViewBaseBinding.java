/*
 * Abstract binding base holding one recycler view, with the root view and containing binding
 * passed up to ViewBinding.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class RecyclerViewBaseBinding extends ViewBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerViewBaseBinding(Object containingBinding, android.view.View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(root, 0, containingBinding);
        this.recyclerView = recyclerView;
    }

}
