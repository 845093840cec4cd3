/*
 * Holds a card view and three nested icon-and-text bindings of one layout. The constructor stores
 * what a subclass passes and gives the base class the root view, 3 and the passed object.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import v4.ViewBinding;

public abstract class CardItemBinding extends ViewBinding
{
    public final CardView cardView;
    public final BaseIconTextBinding bulletOne;
    public final BaseIconTextBinding bulletTwo;
    public final BaseIconTextBinding bulletThree;
    
    public CardItemBinding(final Object o, final View view, final CardView cardView, final BaseIconTextBinding bulletOne, final BaseIconTextBinding bulletTwo, final BaseIconTextBinding bulletThree) {
        super(view, 3, o);
        this.cardView = cardView;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.bulletThree = bulletThree;
    }
}
