/*
 * Gives the agreement details screen typed access to eighteen views, held in public final fields
 * that the constructor sets once. The subclass decides which view fills each slot.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The PayTo agreement details screen (fragment_payto_info_review_agreement), in the order AgreementDetailsBinding passes its views: those of the review and pending screens.
 */
public abstract class BaseAgreementDetailsBinding extends ViewBinding {
    public final ImageView btnClose;
    public final Button buttonChatSupport;
    public final Button primaryButton;
    /**
     * checkIcon is held as a plain View, so callers can use only View methods on it without a
     * cast.
     */
    public final View checkIcon;
    public final MaterialTextView description;
    public final MaterialTextView title;
    public final MaterialToolbar toolbar;
    public final MaterialTextView label;
    /**
     * The ten TextView slots from here to the end share one type, so only argument position tells
     * them apart.
     */
    public final TextView accountNumber;
    public final TextView frequency;
    public final TextView frequencyDescription;
    public final TextView amount;
    public final TextView registered;
    public final TextView amountDescription;
    public final TextView bsb;
    public final TextView bottomDescription;
    public final TextView payee;
    public final TextView name;

    /**
     * Fields and parameters follow the same order, which is not grouped by screen section. A
     * subclass must pass its views in exactly this sequence, because swapping two TextView or
     * MaterialTextView arguments compiles and binds the wrong view.
     */
    public BaseAgreementDetailsBinding(Object bindingComponent, View root, ImageView btnClose, Button buttonChatSupport, Button primaryButton, View checkIcon, MaterialTextView description, MaterialTextView title, MaterialToolbar toolbar, MaterialTextView label, TextView accountNumber, TextView frequency, TextView frequencyDescription, TextView amount, TextView registered, TextView amountDescription, TextView bsb, TextView bottomDescription, TextView payee, TextView name) {
        // The root view and binding component are handed to ViewBinding before any field is
        // assigned.
        super(root, 0, bindingComponent);
        this.btnClose = btnClose;
        this.buttonChatSupport = buttonChatSupport;
        this.primaryButton = primaryButton;
        this.checkIcon = checkIcon;
        this.description = description;
        this.title = title;
        this.toolbar = toolbar;
        this.label = label;
        this.accountNumber = accountNumber;
        this.frequency = frequency;
        this.frequencyDescription = frequencyDescription;
        this.amount = amount;
        this.registered = registered;
        this.amountDescription = amountDescription;
        this.bsb = bsb;
        this.bottomDescription = bottomDescription;
        this.payee = payee;
        this.name = name;
    }
}
