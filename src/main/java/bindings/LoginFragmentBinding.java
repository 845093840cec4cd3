/*
 * Binds the login_fragment layout by finding its four views and handing them to
 * AbstractThreeButtonBinding. The layout has no variables, so dirtyFlags only marks a pending
 * rebind: invalidateAll, which the constructor calls, sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.screencontrol.AbstractThreeButtonBinding;
import au.com.valbetec.R;

import v4.ViewBinding;

/**
 * Binding of login_fragment: the three buttons and the footnote of AbstractThreeButtonBinding.
 */
public final class LoginFragmentBinding extends AbstractThreeButtonBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor casts
     * slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.tertiary_button, 3);
        sViewsWithIds.put(R.id.footnote, 4);
    }

    public long dirtyFlags = -1;

    public LoginFragmentBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private LoginFragmentBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3], (MaterialTextView) bindings[4]);
        view.setTag(null);
        // Tags the root with this binding under R.id.dataBinding, where the data binding library
        // finds it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Every read and write of dirtyFlags happens under the binding's own lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
