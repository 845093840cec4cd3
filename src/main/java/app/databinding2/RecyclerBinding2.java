/*
 * Binds a layout whose only mapped view is a list at slot 0; invalidateAll marks it dirty and
 * requests a rebind, and executeBindings clears the mark.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class RecyclerBinding2 extends RecyclerBaseBinding {
	public long dirtyFlags = -1;

	public RecyclerBinding2(View root) {
		// One slot and no id or include tables, so slot 0 is the list itself, cast inline in the
		// super call.
		super(null, root, (RecyclerView) ViewBinding.mapBindings(root, 1, null, null)[0]);
		recyclerView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
}
