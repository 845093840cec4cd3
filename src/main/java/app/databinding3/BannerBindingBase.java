/*
 * Abstract binding base that stores seven views of a banner layout, all supplied by the subclass
 * constructor: a card, an image, three text views, a button row and a nested banner binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Binding base for layout_alert_dialog (AlertDialogFragment's binding): its fields are named after
 * the ids of the views assigned to them.
 */
public abstract class BannerBindingBase extends ViewBinding {
    public final CardView highlightContainer;
    public final MaterialTextView title;
    /**
     * The subclass polls and resets the dirty state of this nested binding for the included
     * layout.
     */
    public final BannerLayoutBinding wuBanner;
    public final ImageView image;
    public final MaterialTextView message;
    public final LinearLayout buttonContainer;
    public final MaterialTextView highlightedMessage;

    public BannerBindingBase(Object obj, View view, LinearLayout linearLayout, CardView cardView, MaterialTextView materialTextView, ImageView imageView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, BannerLayoutBinding bannerLayoutBinding) {
        // Passes the root view and the number 1 to the superclass, where the other binding bases
        // here pass 0.
        super(view, 1, obj);
        this.buttonContainer = linearLayout;
        this.highlightContainer = cardView;
        this.highlightedMessage = materialTextView;
        this.image = imageView;
        this.message = materialTextView2;
        this.title = materialTextView3;
        this.wuBanner = bannerLayoutBinding;
    }
}
