/*
 * Abstract holder that passes root and component to ViewBinding with 0 as the middle argument and
 * keeps one RecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class BaseRecyclerBinding extends ViewBinding {

    public final RecyclerView recyclerView;


    public BaseRecyclerBinding(Object component,
            View root,
            RecyclerView recycler) {
        super(root, 0, component);
        this.recyclerView = recycler;
    }

}
