/*
 * Abstract binding base that keeps the card root and its frame child supplied by the subclass; it
 * passes the root view and 0 to the superclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import v4.ViewBinding;

public abstract class CardBindingBase extends ViewBinding {
    public final CardView cardView;
    public final FrameLayout frame;

    public CardBindingBase(Object obj, View view, CardView cardView2, FrameLayout frameLayout) {
        super(view, 0, obj);
        this.cardView = cardView2;
        this.frame = frameLayout;
    }
}
