/*
 * Maps each SlideShows constant, by its runtime ordinal, to a fixed label from 1 to 5, so switch
 * code can branch on small stable integers.
 */
package app.slideshow;

import au.com.valbetec.home.tour.SlideShows;

public abstract class SlideShowMapping {

    public SlideShowMapping() {
        super();
    }

    public static final int[] $SwitchMap$au$com$cheq$home$tour$SlideShows;

    static {
        // The array is sized by the number of constants, so any constant not listed below keeps
        // label 0.
        int[] map = new int[SlideShows.values().length];
        // Each NoSuchFieldError is swallowed, so a SlideShows enum that lacks one of these
        // constants still yields labels for the rest. Example: with LANDING at ordinal 0, map[0]
        // becomes 1.
        try {
            map[SlideShows.LANDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideShows.CASH_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideShows.CASH_OUT_UPDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideShows.BUDGETING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideShows.BUDGETING_UPDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$tour$SlideShows = map;
    }

}
