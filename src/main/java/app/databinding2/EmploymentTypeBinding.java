/*
 * Binds an employment type card of four slots. Slot 0 is cast to CardView as the root, and slots 1
 * to 3 hold the detail layout and the type and description texts, which stay constructor locals.
 * PlainBinding receives null, root and 0, and no views. dirtyFlags follows the same cycle as the
 * other bindings here: K0 sets 1 and calls N0, J0 tests for nonzero, and G0 clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

public final class EmploymentTypeBinding extends PlainBinding
{

    public long dirtyFlags;



    public static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray sViewsWithIds1;

        sViewsWithIds1 = new SparseIntArray();

        sViewsWithIds1.put(R.id.layout_employment_type_detail, 1);

        sViewsWithIds1.put(R.id.textview_employment_type, 2);

        sViewsWithIds1.put(R.id.textview_employment_type_desc, 3);

        sViewsWithIds = sViewsWithIds1;
    }
    public EmploymentTypeBinding(View root) {
        // ViewBinding is written fully qualified because this file imports nothing from v4. 4
        // matches the slots 0 to 3 the private constructor reads.
        this(root, v4.ViewBinding.M0(
                root
                , 4
                , null
                , sViewsWithIds
        ));
    }

    private EmploymentTypeBinding(View root, Object[] bindings) {
        super
        (
                null
                , root
                , 0
        );
        dirtyFlags = -1L;
        
        // Mapped views that the base class does not keep
        ConstraintLayout detailLayout = (ConstraintLayout) bindings[1];
        TextView typeText = (TextView) bindings[2];
        TextView typeDescription = (TextView) bindings[3];

        ((CardView) bindings[0]).setTag(null);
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
