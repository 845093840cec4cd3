/*
 * Holds an image and two text views, each assigned once by the constructor for a subclass to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ImageTextBinding extends ViewBinding {

    public final ImageView imageView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Title comes before subtitle; both are MaterialTextView, so swapping them still compiles.
     */
    public ImageTextBinding(Object obj, View view, ImageView imageView2, MaterialTextView titleText2, MaterialTextView subtitleText2) {
        super(view, 0, obj);
        this.imageView = imageView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
