/*
 * Groups static helpers that call platform APIs directly. One builds a DeletionRequest builder and
 * drops it, one adds a visible line rectangle to a builder, and two do nothing.
 */
package app.compat;

import android.adservices.measurement.DeletionRequest;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class ApiCompat {

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noOpFirst() {
    }

    public static void applyVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void noOpSecond() {
    }
}
