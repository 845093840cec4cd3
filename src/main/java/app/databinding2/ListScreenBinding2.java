/*
 * Binds a list screen with an included app bar header, a refresh layout around the list, a control
 * area with a text input, count texts and a button, a message area and a progress bar. The
 * constructor maps the root into sixteen slots, hands thirteen views to FormScreenBinding and only
 * casts the title image and progress bar. The header is reached through the base's header field,
 * and hasPendingBindings, invalidateAll and executeBindings each forward to it, so the header is
 * rebound together with this screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public final class ListScreenBinding2 extends FormScreenBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(16);
        String[] includeTags = new String[1];
        includeTags[0] = "layout_appbar";
        int[] includeLayoutIds = new int[1];
        includeLayoutIds[0] = R.layout.layout_appbar;
        // The root in slot 0 holds one include, layout_appbar, placed in slot 1; the constructor
        // casts slot 1 to AppBarBindingBase.
        includedLayouts.setIncludes(0, new int[]{1}, includeLayoutIds, includeTags);
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot cast below, e.g. control_button is slot 11 and is read as
        // MaterialButton; ids fill slots 2 to 15.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.image_title, 3);
        sViewsWithIds.put(R.id.text_view_subtitle, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.control_container, 6);
        sViewsWithIds.put(R.id.control_text_input_layout, 7);
        sViewsWithIds.put(R.id.control_text_input, 8);
        sViewsWithIds.put(R.id.control_count_title, 9);
        sViewsWithIds.put(R.id.control_count_subtitle, 10);
        sViewsWithIds.put(R.id.control_button, 11);
        sViewsWithIds.put(R.id.message_container, 12);
        sViewsWithIds.put(R.id.message_title, 13);
        sViewsWithIds.put(R.id.message_subtitle, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public ListScreenBinding2(View v) {
        // 16 slots: the root, the header include and fourteen id-mapped views.
        this(v, ViewBinding.mapBindings(v, 16, includedLayouts, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private ListScreenBinding2(View v, Object[] bindings) {
        // The order is positional and many arguments share a type: the message subtitle (14) goes
        // before the message title (13), and the count subtitle (10) before the count title (9).
        super((Object) null, v, (AppBarBindingBase) bindings[1], (MaterialButton) bindings[11], (ConstraintLayout) bindings[6], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (TextInputEditText) bindings[8], (B4PTextInputLayout) bindings[7], (RecyclerView) bindings[5], (LinearLayout) bindings[12], (MaterialTextView) bindings[14], (MaterialTextView) bindings[13], (SwipeRefreshLayout) bindings[2], (TextView) bindings[4]);
        ImageView titleImage = (ImageView) bindings[3];
        ProgressBar progressBar = (ProgressBar) bindings[15];

        ViewBinding appBarBinding = this.header;
        // setContainedBinding is called only when the base holds a header.
        if (appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding stores 2 as its flag value; the other methods only test for non-zero,
            // so any value marks it pending.
            long flags = 2;
            this.mDirtyFlags = flags;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
        executeBindingsOn(this.header);
    }
}
