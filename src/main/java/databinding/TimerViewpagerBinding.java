package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import au.com.valbetec.R;

import v4.ViewBinding;

/**
 * The pager of the timed carousel (view_timer_viewpager), which TimerViewPager and the lending
 * dashboard inflate; app.databinding3.ViewTimerViewpagerBinding is the binding the view mapper makes.
 */
public abstract class TimerViewpagerBinding extends ViewBinding {
    public final ViewPager2 viewPager;

    public TimerViewpagerBinding(Object bindingComponent, View root, ViewPager2 viewPager) {
        super(root, 0, bindingComponent);
        this.viewPager = viewPager;
    }

    public static TimerViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_timer_viewpager, root, attachToRoot);
    }

    public static TimerViewpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
