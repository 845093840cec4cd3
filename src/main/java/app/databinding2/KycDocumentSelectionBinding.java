/*
 * Binds a document selection layout: a LinearLayout at slot 0, then a title, a list of document
 * types and two note texts at slots 1 to 4. The list and both notes go up to
 * BaseRecyclerTextsBinding, and the title is kept in a local. dirtyFlags, under this object's
 * lock, marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class KycDocumentSelectionBinding extends BaseRecyclerTextsBinding {
 public static final SparseIntArray sViewsWithIds;

 static {
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.kyc_document_selection_title, 1);
   sViewsWithIds.put(R.id.kyc_document_selection_document_types, 2);
   sViewsWithIds.put(R.id.kyc_document_selection_other_ids, 3);
   sViewsWithIds.put(R.id.kyc_document_selection_photo_age_not_supported, 4);
 }
 public long dirtyFlags = -1;

 public KycDocumentSelectionBinding(View root) {
  // Five slots: the root plus the four ids in sViewsWithIds.
  this(root, ViewBinding.mapBindings(root, 5, null, sViewsWithIds));
 }

 private KycDocumentSelectionBinding(View root, Object[] bindings) {
  super(null, root, (RecyclerView) bindings[2], (MaterialTextView) bindings[3],
        (MaterialTextView) bindings[4]);
  MaterialTextView title = (MaterialTextView) bindings[1];
  LinearLayout containerLayout = (LinearLayout) bindings[0];
  containerLayout.setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   dirtyFlags = 0;
  }
 }
 @Override
 public final void invalidateAll() {
  synchronized(this) {
   dirtyFlags = 1;
  }
  requestRebind();
 }

 @Override
 public final boolean hasPendingBindings() {
  synchronized(this) {
    // Returns true for any nonzero flag, including the initial -1.
    if(dirtyFlags != 0) {
     return true;
    }
  }
  return false;
 }

}
