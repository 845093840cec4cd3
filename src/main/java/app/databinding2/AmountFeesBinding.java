/*
 * Abstract holder for a root ConstraintLayout plus amount and fees text views, each assigned once
 * by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AmountFeesBinding extends ViewBinding {
    public final MaterialTextView amountView;
    public final ConstraintLayout layout;
    public final MaterialTextView feesView;

    /**
     * Takes the view first and the binding object last; ImageAmountFeesBinding calls it that way,
     * passing null as the last argument.
     */
    public AmountFeesBinding(View view, ConstraintLayout layout, MaterialTextView amountView, MaterialTextView feesView, Object obj) {
        super(view, 0, obj);
        this.amountView = amountView;
        this.layout = layout;
        this.feesView = feesView;
    }
}
