/*
 * Binds a FrameLayout root that holds an included loader layout. Slot 1 is checked for its
 * required children and wrapped in a RootLayoutHolder before both are passed to
 * ProgressContainerBinding. pendingFlags follows the same lock-guarded pattern as the other
 * concrete bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;
import androidx.viewbinding.ViewBindings;

public final class LoaderContainerBinding extends ProgressContainerBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.progress_bar_container, 1);
    }

    public long pendingFlags = -1;
    public LoaderContainerBinding(View view) {
        // 2 is the root slot 0 plus the single mapped id.
        this(view, v4.ViewBinding.mapBindings(view, 2, null, viewIndexes));
    }

    private LoaderContainerBinding(View view, Object[] bindings) {
        // bindProgressLoader is static because it runs inside the super call, where no instance
        // method can be used yet.
        super(null, view,  (FrameLayout) bindings[0],
                    bindProgressLoader(bindings[1]));
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // The included loader layout must contain both the logo frame and the progress bar.
    private static RootLayoutHolder bindProgressLoader(Object root) {
        // An absent include gives a null progressLoader instead of an error.
        if (root == null) {
            return null;
        }
        View loaderView = (View) root;
        // missingId starts at the first required id and moves on only when that check passes, so
        // at the throw it names the view that was absent.
        int missingId = R.id.fl_loader_logo;
        if (ViewBindings.findChildViewById(loaderView, R.id.fl_loader_logo) != null) {
            missingId = R.id.progress_bar;
            if (ViewBindings.findChildViewById(loaderView, R.id.progress_bar) != null) {
                // A loader root that is not a ConstraintLayout throws ClassCastException here.
                return new RootLayoutHolder((ConstraintLayout) loaderView);
            }
        }
        // Example: if fl_loader_logo is found but progress_bar is not, missingId is progress_bar
        // and the message ends with that view's resource name.
        String resourceName = loaderView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}
