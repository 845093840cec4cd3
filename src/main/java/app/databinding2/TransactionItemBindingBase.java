/*
 * Holds an icon and five text views for a transaction item, all supplied by a subclass and stored
 * in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import v4.ViewBinding;

public abstract class TransactionItemBindingBase extends ViewBinding {
    public final AppCompatImageView icon;
    public final TextView descriptionText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView categoryText;
    public final TextView accountText;

    /**
     * The five text arguments share the TextView type, so the compiler accepts them in any order.
     * The caller alone fixes which view lands in which field.
     */
    public TransactionItemBindingBase(Object bindingComponent, View root, AppCompatImageView icon, TextView descriptionText, TextView dateText, TextView amountText, TextView categoryText, TextView accountText) {
        super(root, 0, bindingComponent);
        this.icon = icon;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.categoryText = categoryText;
        this.accountText = accountText;
    }
}
