/*
 * A field-less Parcelable: its CREATOR is a ParcelableCreator given 16, and its constructor passes
 * null upward.
 */
package parcels;

import android.os.Parcelable;

import creators.ParcelableCreator;

import parcelbase.BaseParcelable;

public final class ParcelableState extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator(
            16
    );

    protected ParcelableState() {
        super(null);
    }
}
