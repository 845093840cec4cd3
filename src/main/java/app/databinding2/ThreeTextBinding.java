/*
 * Abstract holder for three text views kept in first, second and third order; RepaymentDateBinding
 * fills them with its description, new-date and old-date views.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ThreeTextBinding extends ViewBinding {
    public final MaterialTextView firstTextView;
    public final MaterialTextView secondTextView;
    public final MaterialTextView thirdTextView;

    public ThreeTextBinding(Object obj, View view, MaterialTextView firstTextView, MaterialTextView secondTextView, MaterialTextView thirdTextView) {
        super(view, 0, obj);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
