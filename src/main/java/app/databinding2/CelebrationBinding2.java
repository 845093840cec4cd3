package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.AnalyticsLogger;
import au.com.valbetec.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import v4.ViewBinding;

public final class CelebrationBinding2 extends RefreshableListBinding
{


    public long dirtyFlags;



    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slots 0 and 1 have no entry. Slot 1 is cast to RecyclerView below and slot 0 to the
        // outer ConstraintLayout.
        SparseIntArray sviewswithids = new SparseIntArray();
        sviewswithids.put(R.id.animation_celebration, 2);
        sviewswithids.put(R.id.refresh_layout, 3);
        sviewswithids.put(R.id.chat, 4);
        sviewswithids.put(R.id.rootContainer, 5);
        sViewsWithIds = sviewswithids;
    }
    @SuppressWarnings("this-escape")

    public CelebrationBinding2(View root) {
        this(root, ViewBinding.M0
        (
            root,
            6,
            null,
            sViewsWithIds
        ));
    }

    private CelebrationBinding2(View root, Object[] bindings) {
        super
        (
            null
            , root
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[3]
            , (CoordinatorLayout) bindings[5]
        );
        dirtyFlags = -1L;



        
        // Mapped view that the base class does not keep
        LottieAnimationView celebrationAnimation = (LottieAnimationView) bindings[2];

        // The chat view in slot 4 becomes the base's button.

        // The list's plain tag is cleared along with the outer layout's.
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        K0();
    }
    @Override
    public final void G0()
    {
        // The flags are copied and cleared under the lock and acted on outside it, so the adapter
        // call never runs while the monitor is held.
        long l = 0L;
        synchronized(this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;

        }
        // K0 sets bit 0x1. After K0, l = 1 and 1 & 1 = 1, so the list gets its bottom padding. A second
        // G0 sees 0 and skips it.
        if((l & 0X1L) != 0L)
        {
            AnalyticsLogger.applyBottomNavPadding(recyclerView);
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
