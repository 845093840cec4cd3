/*
 * Binds a layout made of one MaterialButton. M0 is called with 1 and no ID map, and slot 0 becomes
 * the base's button. The constructor clears the button's plain tag, tags root with this binding
 * and calls K0. The flag methods then repeat the set, test and clear cycle used across these
 * bindings.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import v4.ViewBinding;

public final class MaterialButtonBinding extends MaterialButtonBaseBinding
{

    public long dirtyFlags;



    public MaterialButtonBinding(View root) {
        // No include list or ID map is passed, since slot 0 is the only slot the constructor
        // reads.
        this(root, ViewBinding.M0(
                        root
                        , 1
                        , null
                        , null ));
    }

    private MaterialButtonBinding(View root, Object[] bindings) {
        super
                (
                    null
                    , root
                    , (MaterialButton) bindings[0]
                );
                dirtyFlags = -1L;




                button.setTag(null);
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
