// Stand-in for the shimmer container the app's layouts and bindings name as
// com.facebook.shimmer.ShimmerConstraintLayout; the shimmer library in the pom (0.5.0) has only a
// frame layout. It is a plain ConstraintLayout: no shimmer animation is drawn.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShimmerConstraintLayout extends ConstraintLayout {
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
