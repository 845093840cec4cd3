/*
 * Stores the views of a circular progress card, a card view, an image, a CircleSeekbar and three
 * text views, as final fields set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.valbetec.views.custom.CircleSeekbar;

import com.google.android.material.textview.MaterialTextView;

public abstract class CircleProgressBinding extends v4.ViewBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final CircleSeekbar seekbar;
    public final TextView labelView;
    public final MaterialTextView valueView;
    public final MaterialTextView captionView;

    /**
     * Parameter names differ from the fields: progressBar goes to seekbar, tvTitle to labelView,
     * tvValue to valueView and tvSubTitle to captionView.
     */
    public CircleProgressBinding(Object obj, View view, CardView cardView, ImageView ivImage,
                                    CircleSeekbar progressBar, TextView tvTitle, MaterialTextView tvValue, MaterialTextView tvSubTitle) {
        super(view, 0, obj);
        this.cardView = cardView;
        this.imageView = ivImage;
        this.seekbar = progressBar;
        this.labelView = tvTitle;
        this.valueView = tvValue;
        this.captionView = tvSubTitle;
    }
}
