/*
 * Abstract binding for a shimmer loading placeholder that holds an icon, the shimmer container and
 * three text views, each stored once from the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ShimmerBinding extends ViewBinding {
    public final AppCompatImageView loadingIcon;
    public final ShimmerConstraintLayout shimmerLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final MaterialTextView tertiaryText;

    /**
     * Arguments and fields share one order: icon, shimmer layout, then primary, secondary and
     * tertiary text. The three texts share a type, so only their position tells them apart.
     */
    public ShimmerBinding(Object _bindingComponent, View _root, AppCompatImageView loadingIcon, ShimmerConstraintLayout shimmerLayout, MaterialTextView primaryText, MaterialTextView secondaryText, MaterialTextView tertiaryText) {
        super(_root, 0, _bindingComponent);
        this.loadingIcon = loadingIcon;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
