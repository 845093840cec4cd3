/*
 * Edge effect that records an edge size derived from the display density. It resets its tracked
 * pull distance to zero on each pull, absorb and release, before the platform handles the event.
 */
package app.ui;

import android.content.Context;
import android.widget.EdgeEffect;
import app.config.AppConfig;

public final class ScaledEdgeEffect extends EdgeEffect {

    public final float edgeSize;
    public float pullDistance;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // The edge size is density times 1.0, so a density of 2.75 gives 2.75.
        this.edgeSize = AppConfig.forContext(context).density * 1.0f;
    }

    @Override
    public void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }
}
