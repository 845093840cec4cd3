/*
 * Abstract base keeping one RecyclerView reference, set once by the constructor, with the root
 * view and o forwarded to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAppbarBinding extends v4.ViewBinding {

    public final RecyclerView recyclerView;

    public RecyclerAppbarBinding(final Object o, final View view, final RecyclerView recyclerView) {
        super(view, 0, o);
        this.recyclerView = recyclerView;
    }
}
