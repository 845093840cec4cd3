/*
 * Binds a payment agreement screen of twenty-six slots: a RelativeLayout at slot 0 and twenty-five
 * mapped views. Eight of them go to databinding.PaymentDetailsBinding: the close button, chat
 * support button, learn-more section, toolbar and four value texts. The labels, separators, logo,
 * card, app bar and titles stay constructor locals. The constructor tags root with this binding
 * and calls K0, after which G0, J0 and K0 run the shared dirtyFlags cycle under this object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public final class PaymentAgreementBinding extends databinding.PaymentDetailsBinding
{

    public long dirtyFlags;



    public static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray sviewswithids = new SparseIntArray();
        // Each number, from 1 to 25, is the bindings index the private constructor reads for that
        // ID. Slot 0 is left out because the constructor reads it as the root RelativeLayout.
        sviewswithids.put(R.id.appBarLayout, 1);
        sviewswithids.put(R.id.toolbar, 2);
        sviewswithids.put(R.id.toolbar_title, 3);
        sviewswithids.put(R.id.btn_close, 4);
        sviewswithids.put(R.id.text_title, 5);
        sviewswithids.put(R.id.text_subtitle, 6);
        sviewswithids.put(R.id.cv_payment_details, 7);
        sviewswithids.put(R.id.tv_payment_details_label, 8);
        sviewswithids.put(R.id.tv_agreement_label, 9);
        sviewswithids.put(R.id.iv_payto_logo, 10);
        sviewswithids.put(R.id.separator_agreement, 11);
        sviewswithids.put(R.id.tv_payee_label, 12);
        sviewswithids.put(R.id.tv_payee_name_label, 13);
        sviewswithids.put(R.id.separator_payee, 14);
        sviewswithids.put(R.id.tv_payer_label, 15);
        sviewswithids.put(R.id.tv_payer_name_label, 16);
        sviewswithids.put(R.id.separator_payer, 17);
        sviewswithids.put(R.id.tv_bsb_label, 18);
        sviewswithids.put(R.id.tv_bsb_number_label, 19);
        sviewswithids.put(R.id.separator_bsb, 20);
        sviewswithids.put(R.id.tv_account_label, 21);
        sviewswithids.put(R.id.tv_account_number_label, 22);
        sviewswithids.put(R.id.tv_help_info, 23);
        sviewswithids.put(R.id.section_learn_more, 24);
        sviewswithids.put(R.id.button_chat_support, 25);
        sViewsWithIds = sviewswithids;
    }
    @SuppressWarnings("this-escape")

    public PaymentAgreementBinding(View root) {
        // 26 covers slot 0 plus the twenty-five mapped slots, 1 to 25.
        this(root, ViewBinding.M0
                (
                        root,
                        26,
                        null,
                        sViewsWithIds
                ));
    }

    private PaymentAgreementBinding(View root, Object[] bindings) {
        // The base arguments are not in slot order: close button 4, chat support 25, learn more
        // 24, toolbar 2, then the values account number 22, BSB number 19, payee name 13 and payer
        // name 16. Each cast throws ClassCastException if the layout puts a different view type at
        // that slot.
        super
                (
                    null
                    , root
                    , (ImageView) bindings[4]
                    , (Button) bindings[25]
                    , (MaterialTextView) bindings[24]

                    , (MaterialToolbar) bindings[2]
                    , (TextView) bindings[22]
                    , (TextView) bindings[19]
                    , (TextView) bindings[13]
                    , (TextView) bindings[16]
                );
                // Every bit stays set until the K0 call at the end of this constructor replaces
                // the value with 1.
                dirtyFlags = -1L;



                
                // Mapped views that the base class does not keep
                AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                CardView paymentDetailsCard = (CardView) bindings[7];
                ImageView paytoLogo = (ImageView) bindings[10];
                View agreementSeparator = (View) bindings[11];
                View bsbSeparator = (View) bindings[20];
                View payeeSeparator = (View) bindings[14];
                View payerSeparator = (View) bindings[17];
                MaterialTextView subtitleText = (MaterialTextView) bindings[6];
                MaterialTextView titleText = (MaterialTextView) bindings[5];
                MaterialTextView toolbarTitle = (MaterialTextView) bindings[3];
                TextView accountLabel = (TextView) bindings[21];
                TextView agreementLabel = (TextView) bindings[9];
                TextView bsbLabel = (TextView) bindings[18];
                TextView helpInfo = (TextView) bindings[23];
                TextView payeeLabel = (TextView) bindings[12];
                TextView payerLabel = (TextView) bindings[15];
                TextView paymentDetailsLabel = (TextView) bindings[8];


                ((RelativeLayout) bindings[0]).setTag(null);
                // The binding is stored under the R.id.dataBinding key, so code that holds the
                // root view can get it back with getTag(R.id.dataBinding).
                root.setTag(R.id.dataBinding, this);

                K0();
            }
            @Override
            public final void G0()
            {
                synchronized(this)
                {
                        dirtyFlags = 0L;
                }

            }

            @Override
            public final boolean J0()
            {
                synchronized(this)
                {
                        // Any nonzero value counts, so both the -1 set in the constructor and the
                        // 1 left by K0 read as dirty.
                        if(dirtyFlags != 0X0L)return true;
                            else return false;
                }
            }

            @Override
            public final void K0()
            {
                synchronized(this)
                {
                    dirtyFlags = 0X1L;
                }
                N0();
            }
}
