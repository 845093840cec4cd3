/*
 * Abstract binding base that keeps an image view, a material card and a material text view from
 * one layout, and passes the root view and containing binding up to ViewBinding.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class AgreementBaseBinding extends ViewBinding {

    public final android.widget.ImageView imageView;

    public final com.google.android.material.card.MaterialCardView card;

    public final com.google.android.material.textview.MaterialTextView textView;

    public AgreementBaseBinding(Object containingBinding, android.view.View root, android.widget.ImageView imageView, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView textView) {
        super(root, 0, containingBinding);
        this.imageView = imageView;
        this.card = card;
        this.textView = textView;
    }

}
