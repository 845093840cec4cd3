/*
 * Binds a bank transfer details layout of fourteen slots. The static map pairs each view ID with a
 * slot, the public constructor hands root and map to ViewBinding.M0, and the private constructor
 * casts slots into the copy-row base and tags root with this binding. dirtyFlags is guarded by
 * this object's monitor in the three overrides: K0 sets it to 1 and then calls N0, J0 reports
 * whether it is nonzero, and G0 clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public final class BankTransferDetailsBinding extends CopyRowsBaseBinding
{


    /**
     * The constructor sets it to -1, every bit set, and the K0 call that ends the constructor
     * overwrites it with 1. G0, J0 and K0 only read or write it inside synchronized(this).
     */
    public long dirtyFlags;



    public static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray sviewswithids = new SparseIntArray();
        // Each number is the bindings index the private constructor reads for that ID. Slot 0 is
        // absent because the constructor reads it as the root ConstraintLayout.
        sviewswithids.put(R.id.bankTransferTitle, 1);
        sviewswithids.put(R.id.bankTransferIcon, 2);
        sviewswithids.put(R.id.accountNameLabel, 3);
        sviewswithids.put(R.id.accountNameText, 4);
        sviewswithids.put(R.id.accountNameCopy, 5);
        sviewswithids.put(R.id.accountNameHorizontalBar, 6);
        sviewswithids.put(R.id.bsbLabel, 7);
        sviewswithids.put(R.id.bsbText, 8);
        sviewswithids.put(R.id.bsbCopy, 9);
        sviewswithids.put(R.id.bsbHorizontalBar, 10);
        sviewswithids.put(R.id.accountNumberLabel, 11);
        sviewswithids.put(R.id.accountNumberText, 12);
        sviewswithids.put(R.id.accountNumberCopy, 13);
        sViewsWithIds = sviewswithids;
    }

    @SuppressWarnings("this-escape")


    public BankTransferDetailsBinding(View root) {
        this(root, ViewBinding.M0(
                        root
                        , 14
                        , null
                        , sViewsWithIds));
    }

    private BankTransferDetailsBinding(View root, Object[] bindings) {
        // The base rows are filled in name, number, BSB order, not map order: first gets slots 5
        // and 4 (account name copy icon and text), second gets 13 and 12 (account number), third
        // gets 9 and 8 (BSB). Each cast throws ClassCastException if the layout puts another view
        // type at that slot.
        super
                        (
                            null,
                            root
                            , (AppCompatImageView) bindings[5]
                            , (MaterialTextView) bindings[4]
                            , (AppCompatImageView) bindings[13]
                            , (MaterialTextView) bindings[12]
                            , (AppCompatImageView) bindings[9]
                            , (MaterialTextView) bindings[8]
                        );
                dirtyFlags = -1L;


                
                // Mapped views that the base class does not keep
                View accountNameBar = (View) bindings[6];
                MaterialTextView accountNameLabel = (MaterialTextView) bindings[3];
                MaterialTextView accountNumberLabel = (MaterialTextView) bindings[11];
                AppCompatImageView bankTransferIcon = (AppCompatImageView) bindings[2];
                MaterialTextView bankTransferTitle = (MaterialTextView) bindings[1];
                View bsbBar = (View) bindings[10];
                MaterialTextView bsbLabel = (MaterialTextView) bindings[7];



                ((ConstraintLayout) bindings[0]).setTag(null);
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
