/*
 * Binds the banner layout's views into typed fields for LottieStatusBinding and nests the binding
 * of an included banner layout. The constructor maps the view tree into a seven-slot array, casts
 * each slot, links the nested binding back to this one, stores this binding on the given view and
 * calls invalidateAll. invalidateAll, executeBindings and hasPendingBindings each handle
 * dirtyFlags under the instance lock and then pass the same call on to stepsBinding. The nested
 * binding is therefore marked, run and checked along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.databinding3.BannerLayoutBinding;
import au.com.valbetec.R;
import v4.ViewBinding;

public final class BannerBinding extends LottieStatusBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot count 7 matches the size given to mapBindings. Slot 1 holds the include, whose binding
    // goes to slot 2 and is cast below to BannerLayoutBinding.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(1, new int[] {2}, new int[] {R.layout.layout_wu_banner}, new String[]{"layout_wu_banner"});
    // Maps view ids to array slots 3 to 6. Slots 0 to 2 are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_celebration, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.button, 6);
  }
  public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

  public BannerBinding(
      View view) {
    this(view, ViewBinding.mapBindings(view, 7, sIncludes, sViewsWithIds));
  }

  private BannerBinding(View view, Object[] bindings) {
    super(null, view, (LottieAnimationView) bindings[3], (LinearLayout) bindings[1], (FrameLayout) bindings[0], (MaterialTextView) bindings[5], (BannerLayoutBinding) bindings[2]);
    // Views without fields; cast only to check their types.
    MaterialButton button = (MaterialButton) bindings[6];
    ImageView image = (ImageView) bindings[4];
    this.contentLayout.setTag(null);
    this.frameContainer.setTag(null);
    if (this.stepsBinding != null) {
      this.stepsBinding.setContainedBinding(this);
    }

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This uses bit 0x02 rather than the 0x01 the other bindings use. Any non-zero value makes
      // hasPendingBindings report true until executeBindings zeroes it.
      dirtyFlags = 0x02L;
    }
    stepsBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(stepsBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (stepsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

}
