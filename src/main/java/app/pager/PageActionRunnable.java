/*
 * Deferred single-argument call. The final fields fix a target, an int argument and a kind at
 * construction, and run() casts the target to the type that kind selects and passes the argument
 * to it. A target that does not match its kind throws ClassCastException only when run() executes.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.f0_2;

import overlay.OverlayHolder;

public final class PageActionRunnable implements Runnable {
    // selects which target type and call run() uses
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Parameters come in the order target, argument, kind.
     */
    public PageActionRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((RecyclerView) target).k0(argument);
                return;
            case 1:
                ((SystemForegroundService) target).e.cancel(argument);
                return;
            case 2:
                ((f0_2) target).h(argument);
                return;
            case 3:
                ((com.google.android.material.datepicker.l_2) target).i.k0(argument);
                return;
            // Any kind outside 0 to 3 treats the target as an OverlayHolder and calls selectItem
            // with the argument.
            default:
                {
                    OverlayHolder overlayHolder = (OverlayHolder) target;
                    int[] stateSet = OverlayHolder.STATE_SET;
                    overlayHolder.selectItem(argument);
                    return;
                }
        }
    }

    /**
     * Fixes kind 0, so new PageActionRunnable(list, 2).run() calls k0(2) on that list.
     */
    public PageActionRunnable(PagerRecyclerView target, int argument) {
        this.kind = 0;
        this.argument = argument;
        this.target = target;
    }
}
