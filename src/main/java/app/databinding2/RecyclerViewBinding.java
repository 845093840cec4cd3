/*
 * Holds a single RecyclerView, set once by the constructor for a subclass to use.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class RecyclerViewBinding extends ViewBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(view, 0, obj);
        this.recyclerView = recyclerView2;
    }
}
