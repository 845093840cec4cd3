/*
 * Abstract binding base that keeps a button, a RecyclerView, its SwipeRefreshLayout and a
 * CoordinatorLayout. CelebrationBinding2 fills it with its chat button, list, refresh layout and
 * rootContainer. Its G0 passes this recyclerView to AnalyticsLogger.applyBottomNavPadding when the
 * dirty bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import v4.ViewBinding;

public abstract class RefreshableListBinding extends ViewBinding
{

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;


    public final CoordinatorLayout coordinatorLayout;


    public RefreshableListBinding
    (
        final Object component
        , final View input
        , final MaterialButton button
        , final RecyclerView recyclerView
        , final SwipeRefreshLayout refreshLayout
        , final CoordinatorLayout coordinatorLayout
    )
    {
        // The parameter named input is the root view handed to ViewBinding.
        super(input, 0, component);
        // All four fields are final, so no view can be swapped after construction.
        this.button = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
    }


}
