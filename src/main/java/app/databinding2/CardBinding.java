/*
 * Abstract holder for a layout whose only kept view is a CardView, assigned once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import v4.ViewBinding;

public abstract class CardBinding extends ViewBinding {
    public final CardView cardView;

    public CardBinding(Object obj, View view, CardView cardView) {
        super(view, 0, obj);
        this.cardView = cardView;
    }
}
