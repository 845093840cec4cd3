package caption;

import android.graphics.Color;

/**
 * The caption colours, by the style numbers 0-6 of {@link ActiveEvent}.
 */
public final class ApprovedState {

    public static final int[] COLORS = {
            Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA
    };

    private ApprovedState() {
    }
}
