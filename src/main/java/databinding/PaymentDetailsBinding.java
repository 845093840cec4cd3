/*
 * Holds the activated PayTo agreement screen's views as final fields. The constructor hands root,
 * 0 and the binding component to ViewBinding, then stores each view once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The activated PayTo agreement screen (fragment_payto_info_agreement_activated): the views PaymentAgreementBinding passes, under the names its screen reads.
 */
public abstract class PaymentDetailsBinding extends ViewBinding {
    /**
     * The close control is an ImageView, not a Button, so it takes a click listener rather than a
     * button's styling.
     */
    public final ImageView btnClose;
    public final Button buttonChatSupport;
    public final MaterialTextView sectionLearnMore;
    public final MaterialToolbar toolbar;
    /**
     * This field and the three after it are plain TextViews for the account number, BSB, payee and
     * name.
     */
    public final TextView accountNumber;
    public final TextView bsb;
    public final TextView payee;
    public final TextView name;

    /**
     * The last four parameters share one type, so a swapped pair compiles and shows one value in
     * another's place.
     */
    public PaymentDetailsBinding(Object bindingComponent, View root, ImageView btnClose, Button buttonChatSupport, MaterialTextView sectionLearnMore, MaterialToolbar toolbar, TextView accountNumber, TextView bsb, TextView payee, TextView name) {
        super(root, 0, bindingComponent);
        this.btnClose = btnClose;
        this.buttonChatSupport = buttonChatSupport;
        this.sectionLearnMore = sectionLearnMore;
        this.toolbar = toolbar;
        this.accountNumber = accountNumber;
        this.bsb = bsb;
        this.payee = payee;
        this.name = name;
    }
}
