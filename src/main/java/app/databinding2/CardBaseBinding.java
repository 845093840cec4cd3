/*
 * Abstract binding base holding a material card and a material text view, and passing the root
 * view and containing binding to ViewBinding.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class CardBaseBinding extends ViewBinding {

    public final com.google.android.material.card.MaterialCardView card;

    public final com.google.android.material.textview.MaterialTextView textView;

    public CardBaseBinding(Object containingBinding, android.view.View root, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView textView) {
        super(root, 0, containingBinding);
        this.card = card;
        this.textView = textView;
    }

}
