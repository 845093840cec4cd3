/*
 * Abstract base that keeps five views of a loading layout: an image, a progress bar, a shimmer
 * container, and primary and secondary texts. Each is a final field assigned once from the
 * constructor arguments as given. The superclass receives the root view, 0 and the passed object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerConstraintLayout;

import v4.ViewBinding;

public abstract class LoadingStateBinding extends ViewBinding {
    public final AppCompatImageView      image;
    public final ProgressBar             progressBar;
    public final ShimmerConstraintLayout shimmerLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    public LoadingStateBinding(final Object obj, final View view, final AppCompatImageView image,
                                  final ProgressBar progressBar,
                                  final ShimmerConstraintLayout shimmerLayout, final TextView primaryText,
                                  final TextView secondaryText) {
        super(view, 0, obj);

        this.image = image;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;

        this.secondaryText = secondaryText;
    }
}
