/*
 * Abstract holder for a RecyclerView and a SwipeRefreshLayout. The constructor stores both in
 * final fields and passes the root and optionalComponent to ViewBinding with 0, doing nothing else
 * with the widgets.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import v4.ViewBinding;

public abstract class RefreshListBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final RecyclerView recyclerView;
/**
 * The UI Widgets
 */
public final SwipeRefreshLayout refreshLayout;
/**
 * Layout Constructor
 */
public RefreshListBinding(Object optionalComponent, View root, RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout) {
    super(root, 0, optionalComponent);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
}
}
