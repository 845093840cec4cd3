/*
 * Binds a send-code screen: an included app bar, a title, a message, a phone text and a send
 * button inside a ConstraintLayout. The button (slot 5) and phone text (slot 4) go to
 * ButtonTextBinding2, and the app bar's binding from slot 1 is kept in includedLayout. The title
 * and message are only type-checked. Invalidation, execution and the pending check each handle
 * this binding's flag first and then the included app bar's binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;
import v4.ViewBinding;

import android.widget.Button;
import android.widget.TextView;

public final class SendCodeBinding extends ButtonTextBinding2 {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 for the ConstraintLayout that holds the include, 1 for the app bar binding,
        // and 2 to 5 from the id map.
        sIncludes =
                new IncludedLayouts(
                        6);
        sIncludes.setIncludes(0, new int[] {1}, new int[] {R.layout.layout_appbar},
                new String[] {"layout_appbar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_send_code_title, 2);
        sViewsWithIds.put(R.id.text_send_code_message, 3);
        sViewsWithIds.put(R.id.text_send_code_phone, 4);
        sViewsWithIds.put(R.id.button_send_code, 5);
    }

    public final AppBarBindingBase includedLayout;
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public SendCodeBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 6, sIncludes, sViewsWithIds));
    }

    private SendCodeBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[5], (TextView) bindings[4]);
        // Views without fields; cast only to check their types.
        TextView textSendCodeMessage = (TextView) bindings[3];
        TextView textSendCodeTitle = (TextView) bindings[2];
        this.includedLayout =
                (AppBarBindingBase) bindings[1];
        if (this.includedLayout != null) {
            this.includedLayout.setContainedBinding(this);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        // Marks the app bar binding dirty too, before the rebind request.
        includedLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the app bar's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
