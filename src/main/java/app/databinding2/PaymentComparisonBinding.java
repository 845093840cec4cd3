/*
 * Binds a screen comparing an old and a new way of paying. It has a toolbar, two sections of
 * cards, a learn-more section and a start button, inside a RelativeLayout root. Only the close
 * button, start button, the two way labels, the learn-more text and the toolbar go to
 * ToolbarBaseBinding; the other views are read from the mapped array as typed locals. Construction
 * tags the root, keys the binding on it and invalidates, so one flag marks pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.valbetec.R;
import v4.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentComparisonBinding extends ToolbarBaseBinding {

  public static final SparseIntArray viewIndexById;

  public long dirtyFlags;

  static {
    // Twenty-two ids take slots 1 to 22; slot 0 is the root.
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.appBarLayout, 1);
    viewIndexById.put(R.id.toolbar, 2);
    viewIndexById.put(R.id.toolbar_title, 3);
    viewIndexById.put(R.id.btn_close, 4);
    viewIndexById.put(R.id.text_title, 5);
    viewIndexById.put(R.id.subtitle_section, 6);
    viewIndexById.put(R.id.text_subtitle, 7);
    viewIndexById.put(R.id.icon_energy, 8);
    viewIndexById.put(R.id.label_oldway, 9);
    viewIndexById.put(R.id.section_oldway, 10);
    viewIndexById.put(R.id.iv_grey_pending_image, 11);
    viewIndexById.put(R.id.tv_payment_card_title, 12);
    viewIndexById.put(R.id.tv_payment_card_sub_title, 13);
    viewIndexById.put(R.id.label_newway, 14);
    viewIndexById.put(R.id.section_newway, 15);
    viewIndexById.put(R.id.iv_tick_round_image, 16);
    viewIndexById.put(R.id.tv_instalment_card_title, 17);
    viewIndexById.put(R.id.tv_instalment_card_sub_title, 18);
    viewIndexById.put(R.id.bottom_description, 19);
    viewIndexById.put(R.id.section_need_more_details, 20);
    viewIndexById.put(R.id.section_learn_more, 21);
    viewIndexById.put(R.id.button_start, 22);
  }

  public PaymentComparisonBinding(View view) {
    // The size 23 is the last slot, 22, plus one for the root.
    this(view, ViewBinding.mapBindings(view, 23, null, viewIndexById));
  }

  private PaymentComparisonBinding(View view, Object[] objArr) {
    // Slot 14 holds the new-way label and slot 9 the old-way label, and they are passed new before
    // old. The argument order follows the base constructor's parameters, not the ids, so check
    // both when moving a view.
    super(null, view, (ImageView) objArr[4], (Button) objArr[22], (MaterialTextView) objArr[14], (MaterialTextView) objArr[9], (MaterialTextView) objArr[21], (MaterialToolbar) objArr[2]);
    this.dirtyFlags = -1L;
    AppBarLayout appBarLayout = (AppBarLayout) objArr[1];
    // Each cast checks the type of the view in its slot, so a layout change that alters a view's
    // class fails here at construction with a ClassCastException.
    MaterialTextView materialTextView = (MaterialTextView) objArr[19];
    ImageView imageView = (ImageView) objArr[8];
    ImageView imageView2 = (ImageView) objArr[11];
    ImageView imageView3 = (ImageView) objArr[16];
    LinearLayout linearLayout = (LinearLayout) objArr[15];
    LinearLayout linearLayout2 = (LinearLayout) objArr[10];
    FrameLayout frameLayout = (FrameLayout) objArr[6];
    MaterialTextView materialTextView2 = (MaterialTextView) objArr[7];
    MaterialTextView materialTextView3 = (MaterialTextView) objArr[5];
    MaterialTextView materialTextView4 = (MaterialTextView) objArr[3];
    MaterialTextView materialTextView5 = (MaterialTextView) objArr[18];
    MaterialTextView materialTextView6 = (MaterialTextView) objArr[17];
    MaterialTextView materialTextView7 = (MaterialTextView) objArr[13];
    MaterialTextView materialTextView8 = (MaterialTextView) objArr[12];
    MaterialTextView materialTextView9 = (MaterialTextView) objArr[20];
    ((RelativeLayout) objArr[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; 1 is set here, so executeBindings must run before
      // hasPendingBindings turns false.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
