/*
 * Binds a generic error layout of four slots, with a ConstraintLayout root at slot 0. Only the
 * description text at slot 2 reaches MaterialTextBaseBinding, and the title and close button stay
 * locals. The dirty-flag methods keep the same set, test and clear cycle as the other bindings in
 * this document.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public final class GenericErrorBinding extends MaterialTextBaseBinding
{


    public long dirtyFlags;



    public static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray sviewswithids = new SparseIntArray();
        sviewswithids.put(R.id.generic_error_title, 1);
        sviewswithids.put(R.id.generic_error_description, 2);
        sviewswithids.put(R.id.button_close, 3);
        sViewsWithIds = sviewswithids;
    }
    @SuppressWarnings("this-escape")

    public GenericErrorBinding(View root) {
        this(root, ViewBinding.M0
        (
            root,
            4,
            null,
            sViewsWithIds
        ));
    }

    private GenericErrorBinding(View root, Object[] bindings) {
        // This base is called with root first and null last, while the sibling bindings pass null
        // first. Moving an argument would change which base parameter receives it.
        super
        (
            root
            , (MaterialTextView) bindings[2]
            , null
        );
        dirtyFlags = -1L;
        
        // Mapped views that the base class does not keep
        MaterialButton closeButton = (MaterialButton) bindings[3];
        MaterialTextView titleText = (MaterialTextView) bindings[1];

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
