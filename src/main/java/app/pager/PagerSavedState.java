/*
 * Parcelable saved state for the pager, holding two item indices and the inner list's saved state.
 * writeToParcel writes them after the base state in the order that both constructors read them
 * back.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.r3_2;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new r3_2(7);
    public int currentItem;
    public int pendingItem;
    public Parcelable recyclerState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.currentItem = parcel.readInt();
        this.pendingItem = parcel.readInt();
        this.recyclerState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both constructors must read in this write order, int, int, parcelable, or restored
        // values shift into the wrong fields.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.currentItem);
        parcel.writeInt(this.pendingItem);
        parcel.writeParcelable(this.recyclerState, i);
    }

    public PagerSavedState(Parcel parcel) {
        super(parcel);
        this.currentItem = parcel.readInt();
        this.pendingItem = parcel.readInt();
        // Reads the nested state with a null class loader, while the other constructor uses the
        // one it is given.
        this.recyclerState = parcel.readParcelable(null);
    }
}
