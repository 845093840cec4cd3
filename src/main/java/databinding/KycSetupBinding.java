/*
 * Binds the KYC setup layout to typed views. mapBindings fills a 13-slot array: slot 0 holds the
 * root LinearLayout, slot 1 the included app bar binding, and slots 2 to 12 the views listed in
 * sViewsWithIds. The constructor hands nine of these to KycSetupBindingBase and keeps the app bar.
 * Dirty state lives in mDirtyFlags under the instance lock, and J0, G0 and K0 also reach into the
 * app bar binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class KycSetupBinding extends KycSetupBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final AppBarBindingBase mAppbar;
    public long mDirtyFlags;

    public KycSetupBinding(View root) {
        // 13 is the slot count; it must exceed the largest index in sViewsWithIds and sIncludes,
        // which is 12.
        this(root, ViewBinding.mapBindings(root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Array slots line up with the index table in the static block; views[8] is the connect bank
     * checkbox and views[12] the KYC setup button, for example.
     */
    private KycSetupBinding(View root, Object[] views) {
        super(null, root,
                (CheckBox) views[8],
                (MaterialButton) views[12],
                (MaterialButton) views[7],
                (TextInputEditText) views[6],
                (CheckBox) views[9],
                (LinearProgressIndicator) views[10],
                (MaterialTextView) views[11],
                (MaterialButton) views[4],
                (TextInputEditText) views[3]);
        B4PTextInputLayout loginInputLayout = (B4PTextInputLayout) views[5];
        B4PTextInputLayout urlInputLayout = (B4PTextInputLayout) views[2];

        // -1L sets every bit, but K0 at the end of the constructor replaces this with 1L.
        this.mDirtyFlags = -1L;
        this.mAppbar = (AppBarBindingBase) views[1];
        // The included binding is attached to this one only when the slot was filled.
        if (this.mAppbar != null) {
            this.mAppbar.setContainedBinding(this);
        }

        ((LinearLayout) views[0]).setTag((Object) null);
        // Storing this binding under R.id.dataBinding on the root lets the binding be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        this.K0();
    }

    @Override
    public final boolean J0() {
        // The flag is read under the lock, and the app bar is checked outside it, only when this
        // binding itself is clean.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mAppbar.J0()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void G0() {
        // The local flags are cleared under the lock before the app bar binding's H0 is called.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        this.mAppbar.H0();
    }

    @Override
    public final void K0() {
        // Sets the flag to 1 under the lock, then calls K0 on the app bar and N0 on this binding.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.mAppbar.K0();
        this.N0();
    }

    static {
        // The app bar layout is included at slot 1; the three arrays must stay the same length and
        // in the same order.
        String[] includedNames = new String[]{"layout_appbar"};
        int[] includedIndexes = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.layout_appbar};
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, includedIndexes, includedLayoutIds, includedNames);
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; slot 0 is the root and slot 1 the include, so the ids
        // begin at 2.
        sViewsWithIds.put(R.id.url_input_layout, 2);
        sViewsWithIds.put(R.id.url_input, 3);
        sViewsWithIds.put(R.id.url_button, 4);
        sViewsWithIds.put(R.id.login_input_layout, 5);
        sViewsWithIds.put(R.id.login_input, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.connect_bank_checkbox, 8);
        sViewsWithIds.put(R.id.prefill_kyc_checkbox, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.progress_text, 11);
        sViewsWithIds.put(R.id.kyc_setup_button, 12);
    }
}
