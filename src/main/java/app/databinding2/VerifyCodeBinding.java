/*
 * Binds the verify-code screen: a ConstraintLayout with an included app bar, a title, a message, a
 * PinView and verify and resend buttons. The public constructor maps seven slots with sIncludes,
 * passes the buttons, message and PinView to PinCodeBaseBinding, and attaches the app bar binding
 * from index 1. Its three binding methods apply to both its own flag and the app bar binding, so
 * invalidating or executing one also does so for the other.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.chaos.view.PinView;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

public final class VerifyCodeBinding extends PinCodeBaseBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final AppBarBindingBase mLayoutAppbar;

   static {
      IncludedLayouts includes = new IncludedLayouts(7);
      sIncludes = includes;
      String[] includeNames = new String[]{"layout_appbar"};
      // The app bar layout is included directly in the view at index 0, and its binding is stored
      // at index 1.
      includes.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, includeNames);
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.text_verify_code_title, 2);
      sViewsWithIds.put(R.id.text_verify_code_message, 3);
      sViewsWithIds.put(R.id.verification_code, 4);
      sViewsWithIds.put(R.id.button_verify_code, 5);
      sViewsWithIds.put(R.id.button_resend_code, 6);
   }

   public VerifyCodeBinding(View root) {
      // Seven slots: the root at 0, the app bar binding at 1, and ids at 2 to 6.
      this(root, ViewBinding.mapBindings(root, 7, sIncludes, sViewsWithIds));
   }

   private VerifyCodeBinding(View root, Object[] bindings) {
      // Base-class arguments in the order resend button (6), verify button (5), message (3),
      // PinView (4).
      super((Object)null, root, (Button)bindings[6], (Button)bindings[5], (TextView)bindings[3], (PinView)bindings[4]);
      this.mDirtyFlags = -1L;
      TextView textVerifyCodeTitle = (TextView)bindings[2];
      // Index 1 holds the included binding, not a view, because sIncludes reserved it.
      this.mLayoutAppbar = (AppBarBindingBase)bindings[1];
      AppBarBindingBase appBar = this.mLayoutAppbar;
      if(appBar != null) {
         appBar.setContainedBinding(this);
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Own flag is cleared under the lock first, then the app bar binding is executed.
      executeBindingsOn(this.mLayoutAppbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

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

      // Invalidates the app bar before requesting a rebind, so both are pending when the rebind
      // runs.
      this.mLayoutAppbar.invalidateAll();
      this.requestRebind();
   }
}
