/*
 * Abstract holder for a ShimmerConstraintLayout and a MaterialTextView, both set once in final
 * fields by the constructor. The constructor passes the root and optionalComponent to ViewBinding
 * with 0.
 */
package app.databinding2;

import android.view.View;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ShimmerTextBinding extends ViewBinding {
/**
 * The UI Widgets
 */
public final ShimmerConstraintLayout shimmerLayout;
/**
 * The UI Widgets
 */
public final MaterialTextView textView;
/**
 * Layout Constructor
 */
public ShimmerTextBinding(Object optionalComponent, View root, ShimmerConstraintLayout shimmerLayout,
        MaterialTextView textView) {
    super(root, 0, optionalComponent);
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
}
}
