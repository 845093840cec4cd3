/*
 * Binds the bank search screen: an included app bar plus a title, notes, a scroll view, a search
 * field and a bank list. The public constructor maps the inflated root into an eight-slot array.
 * The private constructor passes the list and search input to SearchListBinding, keeps the include
 * as appBar and links it back to this binding. One dirty bit tracks pending work, and
 * invalidateAll and executeBindings both forward to appBar, so the include is rebound whenever
 * this binding is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public final class BankSearchBinding extends SearchListBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    public final AppBarBindingBase appBar;

    static {
        includedLayouts = new IncludedLayouts(8);
        String[] includeTags = new String[1];
        includeTags[0] = "layout_appbar";
        int[] includeLayoutIds = new int[1];
        includeLayoutIds[0] = R.layout.layout_appbar;
        // The root in slot 0 holds one include, tagged layout_appbar and placed in slot 1; the
        // constructor reads slot 1 back as AppBarBindingBase.
        includedLayouts.setIncludes(0, new int[]{1}, includeLayoutIds, includeTags);
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot the private constructor casts, e.g. recycler_view_banks
        // goes to slot 7 and is read as RecyclerView; ids fill slots 2 to 7.
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_notes, 3);
        sViewsWithIds.put(R.id.scroll_view_banks, 4);
        sViewsWithIds.put(R.id.text_input_layout_search, 5);
        sViewsWithIds.put(R.id.text_input_search, 6);
        sViewsWithIds.put(R.id.recycler_view_banks, 7);
    }

    public BankSearchBinding(View v) {
        // 8 is the slot count: the root, the include and six id-mapped views.
        this(v, ViewBinding.mapBindings(v, 8, includedLayouts, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private BankSearchBinding(View v, Object[] bindings) {
        super((Object) null, v, (RecyclerView) bindings[7], (TextInputEditText) bindings[6]);
        NestedScrollView scrollViewBanks = (NestedScrollView) bindings[4];
        B4PTextInputLayout searchLayout = (B4PTextInputLayout) bindings[5];
        TextView notesView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];

        AppBarBindingBase appBarBindingBase = (AppBarBindingBase) bindings[1];
        this.appBar = appBarBindingBase;
        // The include is linked back to this binding only when it was found in the layout.
        if (appBarBindingBase != null) {
            appBarBindingBase.setContainedBinding(this);
        }
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets code that holds the root view look this
        // binding up.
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
        // With no own dirty bit set, pending work inside the app bar still counts as pending.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        this.appBar.invalidateAll();
        // The app bar is invalidated before the rebind request, so one pass covers both.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
        // This layout has no values of its own to bind, so a pass only clears the bit and then
        // runs the app bar's bindings.
        executeBindingsOn(this.appBar);
    }
}
