package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Abstract holder for a CardView with a title and an amount text. It holds no nested bindings,
 * hence the zero below.
 */
public abstract class CardBaseBinding2 extends ViewBinding {

    public final MaterialTextView titleText;
    public final CardView card;
    public final MaterialTextView amountText;

    public CardBaseBinding2(Object _bindingComponent, View _root,
                               MaterialTextView titleText,
                               CardView card,
                               MaterialTextView amountText
    ) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;
        this.card = card;
        this.amountText = amountText;
    }
}
