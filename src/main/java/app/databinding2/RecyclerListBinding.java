/*
 * Follows the same one-slot pattern on BaseRecyclerBinding: the list at slot 0 is passed up, its
 * plain tag is cleared, the root is tagged with this binding, and the dirty flag stays set until
 * executeBindings runs.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class RecyclerListBinding extends BaseRecyclerBinding {
	public long dirtyFlags = -1;

	public RecyclerListBinding(View root) {
		super(null, root, (RecyclerView) ViewBinding.mapBindings(root, 1, null, null)[0]);
		// The list is slot 0, and so it is also the layout's outer view whose plain tag gets
		// cleared.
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
