/*
 * Abstract holder for a list with a title and a subtitle. It passes root and component to
 * ViewBinding with 0 as the middle argument, stores the list parameter as recyclerView and keeps
 * the two text views under their own names.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class BaseRecyclerTextsBinding extends ViewBinding {

    public final RecyclerView recyclerView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;


    public BaseRecyclerTextsBinding(Object component,
            View root,
            RecyclerView list,
            MaterialTextView titleView,
            MaterialTextView subtitleView) {
        super(root, 0, component);
        this.recyclerView = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
