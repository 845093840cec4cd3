/*
 * Abstract holder for a ShimmerConstraintLayout with an icon and a text view; ContextItemBinding
 * fills it from the views it maps.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ShimmerItemBinding extends ViewBinding {
    public final AppCompatImageView iconView;
    public final ShimmerConstraintLayout shimmerLayout;
    public final MaterialTextView textView;

    /**
     * The order is icon, shimmer layout, text; each field is assigned once.
     */
    public ShimmerItemBinding(Object obj, View view, AppCompatImageView iconView, ShimmerConstraintLayout shimmerLayout, MaterialTextView textView) {
        super(view, 0, obj);
        this.iconView = iconView;
        this.shimmerLayout = shimmerLayout;
        this.textView = textView;
    }
}
