/*
 * Base binding for a layout that pairs a TimerViewPager with a nested pager-controls binding under
 * a root ConstraintLayout.
 */
package app.screencontrol;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.view.custom.TimerViewPager;

import v4.ViewBinding;

public abstract class AbstractTimerPagerBinding extends ViewBinding {
    /**
     * A nested binding, not a view, so its buttons and dots are reached through its own fields.
     */
    public final AbstractPagerControlsBinding pagerControls;
    public final ConstraintLayout rootLayout;
    public final TimerViewPager timerPager;

    public AbstractTimerPagerBinding(Object obj, View view, ConstraintLayout constraintLayout, AbstractPagerControlsBinding abstractPagerControlsBinding, TimerViewPager timerViewPager) {
        super(view, 1, obj);
        this.rootLayout = constraintLayout;
        this.pagerControls = abstractPagerControlsBinding;
        this.timerPager = timerViewPager;
    }
}
