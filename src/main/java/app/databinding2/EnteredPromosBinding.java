/*
 * Binds a recycler list with an included app bar. Slot 1 of the three-slot array becomes the
 * recycler view, and slot 2 becomes the nested app bar binding, which is registered as contained
 * by this one. Each of the three overrides handles this binding's own flag first, then passes
 * through to the app bar.
 */
package app.databinding2;

import au.com.valbetec.R;

import app.binding.AnalyticsLogger;

public final class EnteredPromosBinding extends RecyclerViewBaseBinding {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);

    static {
        // Under the view in slot 0, the layout_appbar include goes into slot 2.
        includedLayouts.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_appbar},
                new String[]{"layout_appbar"});
    }

    public final app.databinding3.AppBarBindingBase appBar;

    public long dirtyFlags = -1L;

    public EnteredPromosBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 3, includedLayouts, null));
    }

    private EnteredPromosBinding(android.view.View root, Object[] bindings) {
        super(null, root, ((androidx.recyclerview.widget.RecyclerView) (bindings[1])));
        recyclerView.setTag(null);
        this.appBar = (app.databinding3.AppBarBindingBase) bindings[2];
        if (this.appBar != null) this.appBar.setContainedBinding(this);
        ((android.widget.LinearLayout) (bindings[0])).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        appBar.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (appBar.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll sets bit 0x1, so the padding call runs once per invalidation: when the
        // copied flags are 1 it runs, and a later execute that copies 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            AnalyticsLogger.applyBottomNavPadding(this.recyclerView);
        }
        executeBindingsOn(appBar);

    }
}
