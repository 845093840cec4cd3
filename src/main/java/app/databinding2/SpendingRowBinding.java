package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Base of the transaction row (layout_spending_row_item): category icon, the shimmer root and the
 * amount, date and description texts, in the order TransactionItemBinding passes them.
 */
public abstract class SpendingRowBinding extends ViewBinding {
    public final AppCompatImageView iconView;
    public final ShimmerConstraintLayout transactionLayout;
    public final MaterialTextView amountView;
    public final MaterialTextView dateView;
    public final MaterialTextView descriptionView;

    public SpendingRowBinding(Object obj, View root, AppCompatImageView iconView,
                              ShimmerConstraintLayout transactionLayout, MaterialTextView amountView,
                              MaterialTextView dateView, MaterialTextView descriptionView) {
        super(root, 0, obj);
        this.iconView = iconView;
        this.transactionLayout = transactionLayout;
        this.amountView = amountView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
    }
}
