/*
 * Calls newer EdgeEffect APIs and falls back when the platform lacks them. Distance then reads as
 * zero, pulls use the older onPull and report the whole delta as consumed, and creation drops the
 * attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final EdgeEffectCompat Instance = new EdgeEffectCompat();

    public final float getDistanceCompat(EdgeEffect effect) {
        // Catching Throwable also catches the NoSuchMethodError thrown on platforms without the
        // method.
        try {
            return effect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public final float onPullDistanceCompat(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            effect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public final EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }
}
