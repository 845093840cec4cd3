package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Binding base for the banner layout; field names do not match the ids of the views assigned to
 * them, so see BannerBinding's constructor for the mapping.
 */
public abstract class BannerBindingBase extends ViewBinding {
    public final CardView card;
    public final MaterialTextView actionView;
    public final BannerLayoutBinding bannerBinding;
    public final ImageView iconView;
    public final MaterialTextView messageView;
    public final LinearLayout root;
    public final MaterialTextView titleView;

    public BannerBindingBase(Object obj, View view, LinearLayout linearLayout, CardView cardView, MaterialTextView materialTextView, ImageView imageView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, BannerLayoutBinding bannerLayoutBinding) {
        super(view, 1, obj);
        this.root = linearLayout;
        this.card = cardView;
        this.titleView = materialTextView;
        this.iconView = imageView;
        this.messageView = materialTextView2;
        this.actionView = materialTextView3;
        this.bannerBinding = bannerLayoutBinding;
    }
}
