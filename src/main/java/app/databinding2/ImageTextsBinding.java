/*
 * Abstract holder for two image views and three text views (title, subtitle, status), each set
 * once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ImageTextsBinding extends ViewBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final MaterialTextView statusView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * The constructor takes title, subtitle and status in that order, which differs from the order
     * the fields are declared in.
     */
    public ImageTextsBinding(Object obj, View view, ImageView firstIcon, ImageView secondIcon, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView statusView) {
        super(view, 0, obj);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }
}
