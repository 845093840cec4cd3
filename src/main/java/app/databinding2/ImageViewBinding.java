/*
 * Exposes one ImageView from the bound layout as a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding extends v4.ViewBinding {
    public final ImageView imageView;

    public ImageViewBinding(Object extComponent, View view, ImageView imageView) {
        super(view, 0, extComponent);
        this.imageView = imageView;
    }
}
