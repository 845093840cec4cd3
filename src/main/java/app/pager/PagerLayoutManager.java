/*
 * Layout manager for the pager's list. It passes 1 to its i0_2 base and overrides c to return null
 * while the ScrollStateTracker in viewPager.S.c reports snapDisabled.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.i0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends i0_2 {
    public final ViewPager2 viewPager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.viewPager = viewPager2;
    }

    @Override
    public final View c(e1_2 layoutManager) {
        // no snap target while snapping is disabled
        return ((ScrollStateTracker) this.viewPager.S.c).snapDisabled ? null : super.c(layoutManager);
    }
}
