/*
 * Binds the delete-account screen: the cancel and delete buttons go to TwoButtonBinding, and the
 * toolbar, close icon, image, guideline and body title are only type-checked. The constructor
 * fills a ten-slot array by view id and casts slots 1 to 9. It then clears the RelativeLayout's
 * tag, stores this binding on the given view and marks it dirty. executeBindings only clears the
 * flag; it writes nothing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class DeleteAccountBinding extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9. Slot 0 is left out of this map and is cast below as a
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.section_guideline, 5);
        sViewsWithIds.put(R.id.image_blue_heart, 6);
        sViewsWithIds.put(R.id.tv_delete_account_body_title, 7);
        sViewsWithIds.put(R.id.button_cancel_delete_account, 8);
        sViewsWithIds.put(R.id.button_delete_account, 9);
    }

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public DeleteAccountBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 10, null, sViewsWithIds));
    }

    private DeleteAccountBinding(View view, Object[] bindings) {
        // Slot 8 is the cancel button and slot 9 the delete button, passed in that order as
        // TwoButtonBinding's two Button arguments. Both are Button, so swapping them would still
        // compile.
        super(null, view, (Button) bindings[8], (Button) bindings[9]);
        // Views without fields; cast only to check their types.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ImageView btnClose = (ImageView) bindings[4];
        ImageView imageBlueHeart = (ImageView) bindings[6];
        Guideline sectionGuideline = (Guideline) bindings[5];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        MaterialTextView toolbarTitle = (MaterialTextView) bindings[3];
        TextView deleteAccountBodyTitle = (TextView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The field starts with all bits set; this resets it to 0x01, which still counts as
            // pending until executeBindings zeroes it.
            dirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

}
