/*
 * Abstract binding for a row with an image, a close button, a frame and two text views. The
 * constructor stores each view in the order received and passes 0 to the base, since none of them
 * is a child binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ImageTextBaseBinding extends ViewBinding {

    public final ImageView imageView;
    public final ImageButton closeButton;
    public final FrameLayout frame;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public ImageTextBaseBinding(Object _bindingComponent, View _root,
                                   ImageView imageView,
                                   ImageButton closeButton,
                                   FrameLayout frame,
                                   MaterialTextView primaryText,
                                   MaterialTextView secondaryText
    ) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.frame = frame;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
