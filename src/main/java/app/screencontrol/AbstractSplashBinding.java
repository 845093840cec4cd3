/*
 * Base binding that keeps a CoordinatorLayout and a plain container view.
 */
package app.screencontrol;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import v4.ViewBinding;

public abstract class AbstractSplashBinding extends ViewBinding {
    public final CoordinatorLayout coordinator;
    /**
     * Passed as a plain View, so callers get no layout-specific API through it.
     */
    public final View splashContainer;

    public AbstractSplashBinding(Object obj, View view, CoordinatorLayout coordinatorLayout, View view2) {
        super(view, 0, obj);
        this.coordinator = coordinatorLayout;
        this.splashContainer = view2;
    }
}
