package android.support.v4.media;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.activityresult.ActivityResult;
import icy.IcyInfo;

/**
 * The Parcelable creator that several parcelable types share; kind picks the type.
 * Only the kinds whose types are in the build are handled.
 */
public final class a_2<T> implements Parcelable.Creator<T> {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        switch (kind) {
            case 5: {
                // resultCode, then the 1/0 marker, then the intent when the marker is 1.
                int resultCode = source.readInt();
                Intent data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
                return (T) new ActivityResult(resultCode, data);
            }
            case 25:
                return (T) new IcyInfo(source);
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 5:
                return (T[]) new ActivityResult[size];
            case 25:
                return (T[]) new IcyInfo[size];
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }
}
