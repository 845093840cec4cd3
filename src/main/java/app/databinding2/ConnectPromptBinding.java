/*
 * Binds a connect prompt layout of eight slots, with a RelativeLayout at slot 0. The connect
 * button (slot 7) and the title text (slot 1) go to ButtonBaseBinding, and the other views stay
 * constructor locals. The constructor stores this binding as root's R.id.dataBinding tag and ends
 * with K0. After that, G0, J0 and K0 share dirtyFlags under this object's lock, and G0 only clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public final class ConnectPromptBinding extends ButtonBaseBinding
{

    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static
    {
        SparseIntArray android1SparseIntArray = new SparseIntArray();

        // The field is assigned before the puts. This works because it refers to the same
        // SparseIntArray, and the static block finishes all seven puts before any constructor can
        // read the map.
        sViewsWithIds = android1SparseIntArray;

        android1SparseIntArray.put(R.id.text_title, 1);

        android1SparseIntArray.put(R.id.text_subtitle, 2);

        android1SparseIntArray.put(R.id.label_est_time, 3);

        android1SparseIntArray.put(R.id.cv_income_verification, 4);

        android1SparseIntArray.put(R.id.text_agreement_timeout_time, 5);

        android1SparseIntArray.put(R.id.text_minutes, 6);

        android1SparseIntArray.put(R.id.button_connect, 7);

    }
    @SuppressWarnings("this-escape")

    public ConnectPromptBinding(View root) {
        // 8 matches the slots 0 to 7 that the private constructor reads.
        this(root, ViewBinding.M0(
        root
        , 8
        , null
        , sViewsWithIds));
    }

    private ConnectPromptBinding(View root, Object[] bindings) {
        super
        (
                null
                , root
                , (MaterialButton) bindings[7]
                , (MaterialTextView) bindings[1]
        );
        dirtyFlags = -1L;



        
        // Mapped views that the base class does not keep
        MaterialCardView incomeVerificationCard = (MaterialCardView) bindings[4];
        MaterialTextView estTimeLabel = (MaterialTextView) bindings[3];
        MaterialTextView agreementTimeoutTime = (MaterialTextView) bindings[5];
        MaterialTextView minutesText = (MaterialTextView) bindings[6];
        MaterialTextView subtitleText = (MaterialTextView) bindings[2];



        ((RelativeLayout) bindings[0]).setTag(null);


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
            // After any K0 the value is 1, so J0 returns true until the next G0.
            dirtyFlags = 0X1L;

        }

        N0();
    }
}
