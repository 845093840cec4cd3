/*
 * Abstract holder for a CardView with title and subtitle text views, each assigned once.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class CardTextBinding extends ViewBinding {
    public final CardView cardView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Callers pass the title first, then the card, then the subtitle.
     */
    public CardTextBinding(Object obj, View view, MaterialTextView titleView, CardView cardView, MaterialTextView subtitleView) {
        super(view, 0, obj);
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
    }
}
