/*
 * Finds the banner's image, title and subtitle under its root through an id-to-slot table, then
 * tags the root with this binding. The dirty flag starts at -1, K0 sets it to 1, G0 clears it, and
 * J0 reports any nonzero value.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import au.com.valbetec.R;

import v4.ViewBinding;

/**
 * Binding of layout_wu_banner, the banner other layouts include: an image, a title and a
 * subtitle.
 */
public final class BannerLayoutBinding extends ViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot of the bindings array; for example R.id.title is 2, so
        // bindings[2] becomes title. Slot 0 is not read here.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public final ImageView imageView;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public long dirtyFlags = -1;

    public BannerLayoutBinding(View view) {
        // Four slots cover indexes 0 to 3, the highest index in the table.
        this(view, ViewBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private BannerLayoutBinding(View view, Object[] bindings) {
        super(view, 0, null);
        this.imageView = (ImageView) bindings[1];
        this.title = (MaterialTextView) bindings[2];
        this.subtitle = (MaterialTextView) bindings[3];
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void K0() {
        // Written under the same monitor that G0 and J0 use, so no reader sees a torn long.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        N0();
    }
}
