/*
 * Binds an error layout that holds an included animation container. mapBindings fills eight slots,
 * with slot 0 as the root FrameLayout. The constructor wraps slot 2 through bindAnimationContainer
 * and passes it to the superclass along with the ConstraintLayouts in slots 1 and 3. As in the
 * other bindings, dirtyFlags is the only state: it is guarded by the instance lock, set by
 * invalidateAll during construction and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.airbnb.lottie.LottieAnimationView;

import v4.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieErrorBinding extends ScreenBinding {
  public static final SparseIntArray SPS_ID_TO_INDEX = new SparseIntArray();

  static {
      SPS_ID_TO_INDEX.put(R.id.animation_container, 2);
      SPS_ID_TO_INDEX.put(R.id.layout_rooted,   3);
      SPS_ID_TO_INDEX.put(R.id.image_action_logo,          4);
      SPS_ID_TO_INDEX.put(R.id.text_view_error_title,              5);
      SPS_ID_TO_INDEX.put(R.id.text_view_error_desc, 6);
      SPS_ID_TO_INDEX.put(R.id.nav_host_fragment,        7);
  }

  public long dirtyFlags = -1L;

  public LottieErrorBinding(final View view) {
      this(view, ViewBinding.mapBindings(view, 8, null, SPS_ID_TO_INDEX));
  }

  private LottieErrorBinding(final View view, final Object[] bindings) {
      super(null, view, bindAnimationContainer (bindings[2]), (ConstraintLayout) bindings[1],
          (ConstraintLayout) bindings[3]);

      this.contentLayout.setTag(null);
      ((FrameLayout) bindings[0]).setTag (null);

      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
  }

  // Binds the included animation container; its animation view is required when the container is present.
  private static SingleViewHolder bindAnimationContainer(Object viewParent) {
      // A null slot yields a null holder instead of a search inside a view that is not there.
      if (viewParent == null) {
          return null;
      }
      View container = (View) viewParent;
      // Searches the container's children for the animation id. If none is found, the exception
      // message names the missing id by its resource name.
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(container, R.id.animation);
      if (animation == null) {
          String resourceName = container.getResources().getResourceName(R.id.animation);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The container must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new SingleViewHolder((FrameLayout) container, animation, 0);
  }

  @Override
  public final void executeBindings () {
      synchronized (this) {
          this.dirtyFlags = 0L;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (this.dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          this.dirtyFlags = 1L;
      }

      this.requestRebind();
  }
}
