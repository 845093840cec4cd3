/*
 * Rebuilds one of two metadata entry types from a Parcel, with the kind given at construction
 * choosing which: 7 builds MotionPhotoMetadata and 10 SmtaMetadata. createFromParcel and newArray
 * switch on that same kind, so a creator made with any other kind throws IllegalStateException
 * from either call.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import metadata.MotionPhotoMetadata;
import metadata.SmtaMetadata;

/**
 * The Parcelable creator the metadata entries share; kind picks the type.
 */
public final class EntryCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor; it is the only state the creator holds.
     */
    public final int kind;

    public EntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 7:
                return new MotionPhotoMetadata(source);
            case 10:
                return new SmtaMetadata(source);
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 7:
                return new MotionPhotoMetadata[size];
            case 10:
                return new SmtaMetadata[size];
            default:
                throw new IllegalStateException("No parcelable type of kind " + kind);
        }
    }
}
