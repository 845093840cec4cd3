/*
 * Pairs a fixed index and timestamp with a bitmap field that stays null until it is assigned.
 */
package app.image;

import android.graphics.Bitmap;

public final class BitmapSlot {
    public final int index;
    public final long timestampUs;
    public Bitmap bitmap;

    public BitmapSlot(int index, long timestampUs) {
        this.index = index;
        this.timestampUs = timestampUs;
    }
}
