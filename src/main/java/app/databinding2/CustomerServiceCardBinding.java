/*
 * Binds a card with a shimmer container, a category icon and a description text, mapping four
 * slots with sViewsWithIds, with the CardView root at slot 0. The icon and text go up to
 * BaseIconTextBinding, while the shimmer layout is only read into a local. The dirty flag is set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each time under
 * this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.facebook.shimmer.ShimmerConstraintLayout;

import v4.ViewBinding;

public final class CustomerServiceCardBinding extends BaseIconTextBinding {
 public static final SparseIntArray sViewsWithIds;

 static {
   sViewsWithIds = new SparseIntArray();
   sViewsWithIds.put(R.id.shimmer_container, 1);
   sViewsWithIds.put(R.id.image_view_cs_category_icon, 2);
   sViewsWithIds.put(R.id.textview_cs_description, 3);
 }
 public long dirtyFlags = -1;

 public CustomerServiceCardBinding(View root) {
  this(root, ViewBinding.mapBindings(root, 4, null, sViewsWithIds));
 }

 private CustomerServiceCardBinding(View root, Object[] bindings) {
  super(null, root, (AppCompatImageView) bindings[2], (TextView) bindings[3]);
  // Cast during construction, so a layout whose shimmer_container is a different view type fails
  // here with ClassCastException.
  ShimmerConstraintLayout shimmerLayout = (ShimmerConstraintLayout) bindings[1];
  CardView rootView = (CardView) bindings[0];
  rootView.setTag(null);
  // Set after the root's plain tag is cleared and before invalidateAll marks the binding dirty.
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
    if(dirtyFlags != 0) {
     return true;
    }
  }
  return false;
 }

}
