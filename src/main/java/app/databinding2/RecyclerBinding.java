package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

/**
 * Abstract holder for one RecyclerView, supplied once at construction.
 */
public abstract class RecyclerBinding extends ViewBinding {
    public final RecyclerView recycler;


    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recycler) {
        super(_root, 0, _bindingComponent);
        this.recycler = recycler;
    }
}
