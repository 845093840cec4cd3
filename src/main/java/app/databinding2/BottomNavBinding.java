/*
 * Abstract binding base that keeps a layout's bottom navigation view and its frame container as
 * final fields, and passes root and component straight to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import v4.ViewBinding;

public abstract class BottomNavBinding extends ViewBinding
{
    public final BottomNavigationView bottomNavigation;

    public final FrameLayout container;

    public BottomNavBinding
    (
        final Object component
        , final View root
        , final BottomNavigationView bottomNavigation
        , final FrameLayout container
    )
    {
        super(root, 0, component);

        this.bottomNavigation = bottomNavigation;
        this.container = container;
    }


}
