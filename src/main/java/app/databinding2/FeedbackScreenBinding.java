/*
 * Binds a feedback screen whose slot 1 is an included app bar layout, held as an
 * AppBarBindingBase, alongside a scroll view, title, message, input layout, text field and button.
 * The app bar's state is chained to this binding's own: K0 marks both dirty, J0 reports dirty when
 * either one is, and G0 clears this binding's flags and then calls the app bar's H0. The root is
 * tagged with this binding before the first K0 runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import v4.ViewBinding;

public final class FeedbackScreenBinding extends PromoInputBaseBinding
{

    public long dirtyFlags;



    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new IncludedLayouts(8);
        // The include list sits on slot 0. Its one entry puts layout_appbar at slot 1, the same
        // index the private constructor casts to AppBarBindingBase. IncludedLayouts(8) matches the
        // eight slots passed to M0.
        sIncludes.setIncludes(
            0
            , new int[] {1}
            , new int[] {R.layout.layout_appbar}
            , new String[] {"layout_appbar"});
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.scroll_view, 2);

        sViewsWithIds.put(R.id.title, 3);

        sViewsWithIds.put(R.id.message, 4);

        sViewsWithIds.put(R.id.text_input_layout_feedback, 5);

        sViewsWithIds.put(R.id.feedback, 6);

        sViewsWithIds.put(R.id.button, 7);

    }
    @SuppressWarnings("this-escape")


    public FeedbackScreenBinding
            (
                     final View root
            )
    {
        this(root, ViewBinding.M0(
                root
                , 8
                , sIncludes
                , sViewsWithIds));
    }

    private FeedbackScreenBinding(final View root, final Object[] bindings)
    {
                super
                (
                        null
                        , root
                        , (AppBarBindingBase) bindings[1]
                        , (MaterialButton) bindings[7]
                        , (TextInputEditText) bindings[6]
                        , (TextView) bindings[4]
                        , (B4PTextInputLayout) bindings[5]
                        , (TextView) bindings[3]
                );
        dirtyFlags = -1L;
        // Mapped view that the base class does not keep
        NestedScrollView scrollView = (NestedScrollView) bindings[2];

        // The included app bar binding is registered with this one, and the step is skipped when
        // appBar is null.
        if(appBar != null){ setContainedBinding(appBar);}
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        K0();
    }

    @Override
    public final boolean J0()
    {
        synchronized(this)
        {
            // The lock covers only this binding's flags. appBar.J0 runs after the lock is
            // released, so this monitor is never held during the child's check.
            if(dirtyFlags != 0X0L)return true;
        }
        if(appBar.J0())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void K0()
    {
        synchronized(this)
        {
            // This K0 writes 2 where the other bindings in this document write 1. J0 only tests
            // for nonzero, so either value reads as dirty.
            dirtyFlags = 2L;
        }
        appBar.K0();
        N0();
    }


    @Override
    public final void G0()
    {
        synchronized(this)
        {
            dirtyFlags = 0L;
        }
        appBar.H0();

    }





}
