/*
 * Inner RecyclerView of the pager that gates touch handling on viewPager.W and rewrites its
 * accessibility events to describe the pager's current position.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 viewPager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context, null);
        this.viewPager = viewPager2;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so while viewPager.W is false RecyclerView's handling is never
        // called and the event is reported as not consumed.
        return this.viewPager.W && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.viewPager.W && super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.viewPager;
        // Both indices are set to viewPager.d, so the event covers exactly that one position
        // before b0.populateEvent adds the rest.
        accessibilityEvent.setFromIndex(viewPager2.d);
        accessibilityEvent.setToIndex(viewPager2.d);
        viewPager2.b0.populateEvent(accessibilityEvent);
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }
}
