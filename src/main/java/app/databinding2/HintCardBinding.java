/*
 * Binds a two-slot hint card: slot 0, the MaterialCardView, is handed to CardBaseBinding as the
 * card, and slot 1 is the hint text. After clearing the card's plain tag and tagging root with
 * this binding, the constructor calls K0. dirtyFlags then goes through K0, J0 and G0 under this
 * object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public final class HintCardBinding extends CardBaseBinding
{

    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static
    {

        SparseIntArray ar = new SparseIntArray();
        sViewsWithIds = ar;

        sViewsWithIds.put(R.id.hint, 1);

    }
    @SuppressWarnings("this-escape")
    public HintCardBinding(View root) {
        this(root, ViewBinding.M0(
                root
                , 2
                , null
                , sViewsWithIds ));
    }

    private HintCardBinding(View root, Object[] bindings) {
        super
                (
                        null
                        , root
                        , (MaterialCardView) bindings[0]
                        , (MaterialTextView) bindings[1]
                );
        dirtyFlags = -1L;


            

            ((MaterialCardView) card).setTag(null);
            root.setTag(R.id.dataBinding, this);

            K0();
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

    @Override
    public final void G0()
    {
        synchronized(this)
        {
            dirtyFlags = 0L;
        }
    }
}
