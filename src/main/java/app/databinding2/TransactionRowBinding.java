/*
 * Stores the amount, title and subtitle text views, the icon and the container layout of a
 * transaction row as final fields set by a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class TransactionRowBinding extends v4.ViewBinding {
    public final MaterialTextView amountView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Three MaterialTextView parameters are filled by position, amount first, subtitle fourth and
     * title fifth, so swapping them compiles but binds the wrong text.
     */
    public TransactionRowBinding(Object obj, View view, MaterialTextView tvAmount, ConstraintLayout container, ImageView imgIcon, MaterialTextView tvSubTitle, MaterialTextView tvTitle) {
        super(view, 0, obj);
        this.amountView = tvAmount;
        this.container = container;
        this.icon = imgIcon;
        this.subtitleView = tvSubTitle;
        this.titleView = tvTitle;
    }
}
