/*
 * Binds a layout made of one Button, with a single slot and no ID map. The button goes to
 * TextBaseBinding, and the inherited textView field is then cast back to Button to clear its plain
 * tag. The constructor then tags root with this binding and calls K0. J0, K0 and G0 share
 * dirtyFlags under this object's lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class SingleButtonBinding extends TextBaseBinding
{

    public long dirtyFlags;



    @SuppressWarnings("this-escape")


    public SingleButtonBinding(View root) {
        this(root, ViewBinding.M0(
                root
                , 1
                , null
                , null ));
    }

    private SingleButtonBinding(View root, Object[] bindings) {
        super
                (
                        null
                        , root
                        , (Button) bindings[0]
                );
        dirtyFlags = -1L;






        ((Button) textView).setTag(null);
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
