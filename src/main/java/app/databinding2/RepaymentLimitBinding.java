/*
 * Binds a dialog layout of 13 slots: the outer LinearLayout at slot 0, then an image, a title, a
 * subtitle, a guideline, two icons, four section texts and two buttons at slots 1 to 12. Only the
 * outer layout goes up to BaseContainerBinding as containerLayout, and every other view is cast
 * into a local during construction. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class RepaymentLimitBinding extends BaseContainerBinding {
	/**
	 * Every slot number here must stay below 13, the count passed to mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.image, 1);
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.subtitle, 3);
		sViewsWithIds.put(R.id.section_guideline, 4);
		sViewsWithIds.put(R.id.ivRepaymentReminder, 5);
		sViewsWithIds.put(R.id.ivLimitChange, 6);
		sViewsWithIds.put(R.id.tvRepaymentReminder, 7);
		sViewsWithIds.put(R.id.tvRepaymentReminderDescription, 8);
		sViewsWithIds.put(R.id.tvLimitChange, 9);
		sViewsWithIds.put(R.id.tvLimitChangeDescription, 10);
		sViewsWithIds.put(R.id.accept_button, 11);
		sViewsWithIds.put(R.id.close_button, 12);
	}

	public long dirtyFlags = -1;

	public RepaymentLimitBinding(View root) {
		this(root, ViewBinding.mapBindings(root, 13, null, sViewsWithIds));
	}

	private RepaymentLimitBinding(View root, Object[] bindings) {
		// Slot 0 is cast to LinearLayout, so the layout's root must be of that type.
		super(null, root, (LinearLayout) bindings[0]);
		// These casts run during construction even though the results stay in locals, so a view
		// whose type changes in the layout makes the constructor throw ClassCastException.
		MaterialButton mbAccept = (MaterialButton) bindings[11];
		MaterialButton mbClose = (MaterialButton) bindings[12];
		ImageView ivDialogPicture = (ImageView) bindings[1];
		ImageView ivLimitChange = (ImageView) bindings[6];
		ImageView ivRepaymentReminder = (ImageView) bindings[5];
		Guideline sectionGuideLine = (Guideline) bindings[4];
		MaterialTextView tvSubtitle = (MaterialTextView) bindings[3];
		MaterialTextView tvTitle = (MaterialTextView) bindings[2];
		MaterialTextView tvLimitChangeTitle = (MaterialTextView) bindings[9];
		MaterialTextView tvLimitChangeDescription = (MaterialTextView) bindings[10];
		MaterialTextView tvRepayReminderTitle = (MaterialTextView) bindings[7];
		MaterialTextView tvRepayReminderDescription = (MaterialTextView) bindings[8];
		// Reads the containerLayout field that the super call set.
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
