/*
 * Concrete binding for a card row with an icon, a name and a recommended label and icon. The
 * private constructor casts slots 1 to 4 into the parent constructor, clears the plain tag of the
 * CardView in slot 0, stores itself on the root and calls K0. K0 sets dirtyFlags to 0x1, J0
 * reports it, and G0 clears it, all under the lock; G0 has no child bindings to run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

public final class KycDocumentTypeBinding extends IconRowBinding {
/**
 * The views and their IDs data
 */
public static final SparseIntArray viewIdsMap;
/**
 * Dirty flags of the pending bindings
 */
public long dirtyFlags = -1L;
static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.kyc_document_type_icon, 1);
    viewIdsMap.put(R.id.kyc_document_type_name, 2);
    viewIdsMap.put(R.id.kyc_document_type_recommended_text, 3);
    viewIdsMap.put(R.id.kyc_document_type_recommended_icon, 4);
}
/** 
 * Layout constructor for data binding
 */
public KycDocumentTypeBinding(View root) {
    this(root, M0(root, 5, null, viewIdsMap));
}
/**
 * Binds the mapped views
 */
private KycDocumentTypeBinding(View root, Object[] objects) {
    // The argument order is not slot order: slot 4, the recommended icon, is passed before slot 3,
    // its text.
    super(null, root, (AppCompatImageView) objects[1], (TextView) objects[2], (ImageView) objects[4],
            (TextView) objects[3]);
    final CardView root2 = (CardView) objects[0];
    root2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    K0();
}
/**
 * Execute any pending bindings
 */
@Override
public final void G0() {
    synchronized (this) {
        dirtyFlags = 0;
    }
}
@Override
public final boolean J0() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
/**
 * Invalidate all observable fields
 */
@Override
public final void K0() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    N0();
}
}
