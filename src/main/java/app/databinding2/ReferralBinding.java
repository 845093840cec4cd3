/*
 * Binds the referral screen. The layout holds a scroll view with credit figures, a progress bar,
 * two recycler views, a share link and an included app bar layout. The public constructor maps
 * twenty slots, using sIncludes to place the included app bar's binding at index 3. It passes the
 * slot-1 LinearLayout to LinearContainerBaseBinding and attaches the app bar binding to this one.
 * From then on, executeBindings, hasPendingBindings and invalidateAll each act on this binding's
 * own flag and also forward to the app bar binding, so the two are invalidated and executed
 * together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public final class ReferralBinding extends LinearContainerBaseBinding {
   /**
    * Describes which layouts are included and where their bindings go in the bindings array.
    */
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final AppBarBindingBase mLayoutAppbar;

   static {
      // The 20 matches the slot count passed to mapBindings below.
      IncludedLayouts includes = new IncludedLayouts(20);
      sIncludes = includes;
      String[] includeNames = new String[]{"layout_appbar"};
      // The app bar layout is included inside the view at index 1, and its binding is stored at
      // index 3, the index read into mLayoutAppbar.
      includes.setIncludes(1, new int[]{3}, new int[]{R.layout.layout_appbar}, includeNames);
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.scroll_view, 4);
      sViewsWithIds.put(R.id.text_view_title, 5);
      sViewsWithIds.put(R.id.text_view_credits_value, 6);
      sViewsWithIds.put(R.id.text_view_credits, 7);
      sViewsWithIds.put(R.id.text_expire_days, 8);
      sViewsWithIds.put(R.id.progress_bar_credits, 9);
      sViewsWithIds.put(R.id.text_view_used_amount, 10);
      sViewsWithIds.put(R.id.text_view_max_amount, 11);
      sViewsWithIds.put(R.id.ll_referral, 12);
      sViewsWithIds.put(R.id.recycler_view_details, 13);
      sViewsWithIds.put(R.id.recycler_view_verification, 14);
      sViewsWithIds.put(R.id.layout_link, 15);
      sViewsWithIds.put(R.id.text_view_link, 16);
      sViewsWithIds.put(R.id.image_view_copy, 17);
      sViewsWithIds.put(R.id.button_share_link, 18);
      sViewsWithIds.put(R.id.text_view_tc, 19);
   }

   public ReferralBinding(View root) {
      // Passes sIncludes, unlike the bindings without includes, so that index 3 holds the included
      // binding rather than a view.
      this(root, ViewBinding.mapBindings(root, 20, sIncludes, sViewsWithIds));
   }

   private ReferralBinding(View root, Object[] bindings) {
      // Only the LinearLayout at index 1 goes to the base class. The other views are cast to check
      // their types.
      super((Object)null, root, (LinearLayout)bindings[1]);
      this.mDirtyFlags = -1L;
      MaterialButton buttonShareLink = (MaterialButton)bindings[18];
      ImageView imageViewCopy = (ImageView)bindings[17];
      FrameLayout layoutLink = (FrameLayout)bindings[15];
      LinearLayout llReferral = (LinearLayout)bindings[12];
      ProgressBar progressBarCredits = (ProgressBar)bindings[9];
      RecyclerView recyclerViewDetails = (RecyclerView)bindings[13];
      RecyclerView recyclerViewVerification = (RecyclerView)bindings[14];
      NestedScrollView scrollView = (NestedScrollView)bindings[4];
      TextView textExpireDays = (TextView)bindings[8];
      TextView textViewCredits = (TextView)bindings[7];
      MaterialTextView textViewCreditsValue = (MaterialTextView)bindings[6];
      MaterialTextView textViewLink = (MaterialTextView)bindings[16];
      MaterialTextView textViewMaxAmount = (MaterialTextView)bindings[11];
      MaterialTextView textViewTc = (MaterialTextView)bindings[19];
      MaterialTextView textViewTitle = (MaterialTextView)bindings[5];
      MaterialTextView textViewUsedAmount = (MaterialTextView)bindings[10];
      this.linearLayout.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // the view at index 2 is only type-checked, not kept
      Object progressView = bindings[2];
      // Index 2 may be null, so the cast runs only when a view was found there.
      if(progressView != null) {
         ProgressBar progressBar = (ProgressBar)(View)progressView;
      }

      this.mLayoutAppbar = (AppBarBindingBase)bindings[3];
      AppBarBindingBase appBar = this.mLayoutAppbar;
      // Links the included binding to this one only if the include was found.
      if(appBar != null) {
         appBar.setContainedBinding(this);
      }

      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Clears its own flag under the lock, then runs the app bar's bindings outside the lock.
      executeBindingsOn(this.mLayoutAppbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Own pending state is checked first. The app bar is asked only when this binding is clean.
      if(this.mLayoutAppbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // The app bar is invalidated before the rebind is requested, so that rebind also covers the
      // app bar.
      this.mLayoutAppbar.invalidateAll();
      this.requestRebind();
   }
}
