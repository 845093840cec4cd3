/*
 * Binds a form layout onto AbstractTextInputBinding with a nested app bar. mapBindings fills eight
 * slots: the include puts the app bar binding in slot 1, and viewIdMap places the other views in
 * slots 2 to 7. The private constructor passes two buttons, the recycler view and the text input
 * to the base and registers the app bar as contained. The three overrides then handle this
 * binding's flag before delegating to the app bar.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class PromoCodeBinding extends AbstractTextInputBinding {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar},
                new String[]{"layout_appbar"});
        viewIdMap.put(R.id.text_enter_promo, 2);

        viewIdMap.put(R.id.text_input_promo, 3);

        viewIdMap.put(R.id.text_input_promo_code, 4);

        viewIdMap.put(R.id.button_apply_promo, 5);

        viewIdMap.put(R.id.recycler_entered_promos, 6);

        viewIdMap.put(R.id.button_add_promo_code, 7);

    }

    public final app.databinding3.AppBarBindingBase appBar;

    public long dirtyFlags = -1L;

    public PromoCodeBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 8, includedLayouts, viewIdMap));
    }

    private PromoCodeBinding(android.view.View root, Object[] bindings) {
        // Slots 7 and 5 are the two material buttons, slot 6 the recycler view and slot 4 the text
        // input.
        super(null, root, ((com.google.android.material.button.MaterialButton) (bindings[7])), ((com.google.android.material.button.MaterialButton) (bindings[5])), ((androidx.recyclerview.widget.RecyclerView) (bindings[6])), ((com.google.android.material.textfield.TextInputEditText) (bindings[4])));
        this.appBar = (app.databinding3.AppBarBindingBase) bindings[1];
        if (this.appBar != null) this.appBar.setContainedBinding(this);
        ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Follows the appBar assignment, because invalidateAll calls appBar.invalidateAll.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(appBar);

    }
}
