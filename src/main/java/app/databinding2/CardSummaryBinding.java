/*
 * Stores a card view, an icon and two text views from a summary card layout as final fields, for a
 * subclass to supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardSummaryBinding extends v4.ViewBinding {
    public final CardView cardView;
    public final ImageView iconView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * The title is the fifth argument and the subtitle the sixth, so swapping the two
     * MaterialTextView arguments still compiles but binds each to the other field.
     */
    public CardSummaryBinding(Object obj, View view, CardView cardView, ImageView ivIcon,
                                 MaterialTextView tvTitle, MaterialTextView tvSubtitle) {
        super(view, 0, obj);
        this.cardView = cardView;
        this.iconView = ivIcon;
        this.subtitleView = tvSubtitle;
        this.titleView = tvTitle;
    }
}
