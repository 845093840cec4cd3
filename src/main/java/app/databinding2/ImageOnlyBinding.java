/*
 * Abstract base holding one final ImageView; SingleImageBinding passes its root view in as that
 * image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import v4.ViewBinding;

public abstract class ImageOnlyBinding extends ViewBinding {
    public final ImageView image;

    public ImageOnlyBinding(final Object obj, final View view, final ImageView image) {
        super(view, 0, obj);

        this.image = image;
    }
}
