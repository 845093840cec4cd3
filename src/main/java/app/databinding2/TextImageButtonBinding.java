/*
 * Binds a row of a text and an image button inside a ConstraintLayout root, mapping three slots
 * with sViewsWithIds and passing all three to BaseActionRowBinding. Construction clears the root
 * layout's plain tag, tags the root view with this binding and marks it dirty, and executeBindings
 * only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class TextImageButtonBinding extends BaseActionRowBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.text, 1);
		sViewsWithIds.put(R.id.image_button, 2);
	}

	public long dirtyFlags = -1;

	public TextImageButtonBinding(View root) {
		this(root, ViewBinding.mapBindings(root, 3, null, sViewsWithIds));
	}

	private TextImageButtonBinding(View root, Object[] bindings) {
		// Arguments go in the order layout, button, text, which differs from the text-then-button
		// slot order in sViewsWithIds.
		super(null, root, (ConstraintLayout) bindings[0], (ImageButton) bindings[2], (MaterialTextView) bindings[1]);
		containerLayout.setTag(null);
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
