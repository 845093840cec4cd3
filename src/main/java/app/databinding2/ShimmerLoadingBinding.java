/*
 * Holds the views of a shimmer placeholder row: an icon, the shimmer container, and title,
 * subtitle and amount texts. The constructor stores what a subclass passes and gives the base
 * class the root view, 0 and the passed object.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerConstraintLayout;

import v4.ViewBinding;

public abstract class ShimmerLoadingBinding extends ViewBinding
{
    public final AppCompatImageView iconView;
    public final ShimmerConstraintLayout shimmerLayout;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView subtitleText;
    
    /**
     * The subtitle comes before the amount here, while the field order has the amount first. Both
     * are TextView, so a subclass that swapped them would still compile.
     */
    public ShimmerLoadingBinding(final Object o, final View view, final AppCompatImageView iconView, final ShimmerConstraintLayout shimmerLayout, final TextView titleText, final TextView subtitleText, final TextView amountText) {
        super(view, 0, o);
        this.iconView = iconView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }
}
