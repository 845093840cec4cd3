/*
 * Concrete binding for a section with three bullets, each an included component layout bound
 * through a TextFrameBaseBinding, plus a button, a copy icon and a text view. It is the only class
 * here whose G0 acts on its flags: K0 sets bit 0x8, and the next G0 fills the three bullets from
 * string resources. J0 and K0 also forward to the three child bindings, so pending work in any
 * child counts for the whole section.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class PayIdBulletsBinding extends ActionRowBinding {
/**
 * The included layouts data
 */
public static final IncludedLayouts includedLayouts;
/**
 * The views and their IDs data
 */
public static final SparseIntArray viewIdsMap;
/**
 * Dirty flags of the pending bindings
 */
public long dirtyFlags = -1L;
static {
    // The 14 covers slots 0 to 13. Slot 0 is the ConstraintLayout and the first setIncludes
    // argument, slots 1 to 3 are the bullet includes, and 4 to 13 come from viewIdsMap.
    includedLayouts = new IncludedLayouts(14);
    includedLayouts.setIncludes(0,
        new int[] {1, 2, 3},
        new int[] {R.layout.component_bullet, R.layout.component_bullet, R.layout.component_bullet},
        new String[] {"component_bullet", "component_bullet", "component_bullet"}
    );
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.payIDTitle, 4);
    viewIdsMap.put(R.id.payIDIcon, 5);
    viewIdsMap.put(R.id.bullet_1_description, 6);
    viewIdsMap.put(R.id.bullet_2_description, 7);
    viewIdsMap.put(R.id.bullet_3_description, 8);
    viewIdsMap.put(R.id.button_how_it_works, 9);
    viewIdsMap.put(R.id.payIdSectionHorizontalBar, 10);
    viewIdsMap.put(R.id.uniqueIdLabel, 11);
    viewIdsMap.put(R.id.uniqueIdText, 12);
    viewIdsMap.put(R.id.payIDCopy, 13);
}
/** 
 * Layout constructor for data binding
 */
public PayIdBulletsBinding(View root) {
    this(root, M0(root, 14, includedLayouts, viewIdsMap));
}
/**
 * Binds the mapped views and included layouts
 */
private PayIdBulletsBinding(View root, Object[] objects) {
    super(null, root, (TextFrameBaseBinding) objects[1], (TextFrameBaseBinding) objects[2], (TextFrameBaseBinding) objects[3],
            (AppCompatButton) objects[9], (AppCompatImageView) objects[13], (MaterialTextView) objects[12]);
    if (this.actionOne != null) {
        setContainedBinding(this.actionOne);
    }
    if (this.actionTwo != null) {
        setContainedBinding(this.actionTwo);
    }
    if (this.actionThree != null) {
        setContainedBinding(this.actionThree);
    }
    final ConstraintLayout container = (ConstraintLayout) objects[0];
    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    K0();
}
/**
 * Execute any pending bindings
 */
@Override
public final void G0() {
    final long localFieldDirtyFlags;
    synchronized (this) {
        // Flags are copied and cleared in one locked step. A K0 that arrives after the lock is
        // released therefore stays set for the next G0 instead of being lost.
        localFieldDirtyFlags = dirtyFlags;
        dirtyFlags = 0;
    }
    // For example, after construction K0 leaves dirtyFlags at 0x8, so the first G0 sees 8 & 8 != 0
    // and sets all three texts. A second G0 sees 0 and skips them until K0 runs again.
    if ((localFieldDirtyFlags & 0x8L) != 0) {
        this.actionOne.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_1));
        this.actionTwo.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_2));
        this.actionThree.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_3));
    }
    // The children are run on every pass, whether or not bit 0x8 was set.
    this.actionOne.H0();
    this.actionTwo.H0();
    this.actionThree.H0();
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.actionOne.J0()) {
        return true;
    }
    if (this.actionTwo.J0()) {
        return true;
    }
    if (this.actionThree.J0()) {
        return true;
    }
    return false;
}
/**
 * Invalidate all observable fields
 */
@Override
public final void K0() {
    synchronized (this) {
        dirtyFlags = 0x8L;
    }
    this.actionOne.K0();
    this.actionTwo.K0();
    this.actionThree.K0();
    N0();
}
}
