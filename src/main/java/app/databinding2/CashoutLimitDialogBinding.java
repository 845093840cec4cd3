/*
 * Binds a dialog layout of six slots: the outer ConstraintLayout at slot 0, then a title, two
 * subtitle texts and two buttons at slots 1 to 5, mapped by sViewsWithIds. Only the title goes up
 * to BaseTextBinding, and the other views are read into locals. dirtyFlags, guarded by this
 * object's lock, tracks a pending rebind: invalidateAll sets it to 1 and requests one, and
 * executeBindings resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CashoutLimitDialogBinding extends BaseTextBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.cashout_limit_explanation_title, 1);
		sViewsWithIds.put(R.id.cashout_limit_sub_title, 2);
		sViewsWithIds.put(R.id.cashout_limit_sub_title_highlight, 3);
		sViewsWithIds.put(R.id.button_learn_more, 4);
		sViewsWithIds.put(R.id.button_close, 5);
	}

	public long dirtyFlags = -1;

	public CashoutLimitDialogBinding(View root) {
		// There are no included layouts, so null is passed in place of an includes table.
		this(root, ViewBinding.mapBindings(root, 6, null, sViewsWithIds));
	}

	private CashoutLimitDialogBinding(View root, Object[] bindings) {
		super(null, root, (MaterialTextView) bindings[1]);
		MaterialButton closeButton = (MaterialButton) bindings[5];
		MaterialButton learnMoreButton = (MaterialButton) bindings[4];
		MaterialTextView subTitle = (MaterialTextView) bindings[2];
		MaterialTextView subTitleHighlight = (MaterialTextView) bindings[3];
		ConstraintLayout containerLayout = (ConstraintLayout) bindings[0];
		// Clears the outer view's plain tag before the root is tagged with this binding.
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
			// Read under the same lock that guards the writes, so a value set by invalidateAll on
			// another thread is visible here.
			return dirtyFlags != 0;
		}
	}
}
