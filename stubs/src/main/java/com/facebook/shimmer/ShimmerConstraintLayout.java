// Stand-in for the shimmer container the app's layouts and bindings name as
// com.facebook.shimmer.ShimmerConstraintLayout; the shimmer library in the pom (0.5.0) has only a
// frame layout. It is a ConstraintLayout whose shimmer is an animator that redraws the layout while
// the rows show loading (the app's rows start and stop it through V and b0).
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShimmerConstraintLayout extends ConstraintLayout {
    /** The shimmer (its animator and the view it redraws) and whether it is on. */
    public final Shine V = new Shine(this);
    public boolean b0;

    public static final class Shine {
        public final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        private final ShimmerConstraintLayout callback;

        Shine(ShimmerConstraintLayout layout) {
            callback = layout;
            valueAnimator.setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> layout.invalidate());
        }

        public ShimmerConstraintLayout getCallback() {
            return callback;
        }
    }

    public ShimmerConstraintLayout(Context context) {
        super(context);
    }

    public ShimmerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
