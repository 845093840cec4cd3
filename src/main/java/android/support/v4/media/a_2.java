package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import icy.IcyInfo;

/**
 * The Parcelable creator that several parcelable types share; kind picks the type.
 * Only the kinds whose types are in the build are handled.
 */
public final class a_2 implements Parcelable.Creator {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 25:
                return new IcyInfo(source);
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new IcyInfo[size];
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }
}
