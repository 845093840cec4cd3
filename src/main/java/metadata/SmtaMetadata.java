/*
 * Holds a capture frame rate and an SVC temporal layer count as an immutable value carried through
 * Android Parcels, with equality, hashing and text built from both fields. Its wrapped-format and
 * wrapped-bytes accessors return null, and populateMediaMetadata leaves the builder unchanged.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

import parcel.EntryCreator;

public final class SmtaMetadata implements MetadataEntry {
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new EntryCreator(10);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(Parcel parcel) {
        // The float is read before the int, mirroring writeToParcel; changing one order without
        // the other corrupts both fields.
        this.captureFrameRate = parcel.readFloat();
        this.svcTemporalLayerCount = parcel.readInt();
    }

    @Override
    public final TrackFormat getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata smtaMetadata = (SmtaMetadata) obj;
        return this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Example: rate 0.0f and count 3 give (0 + 527) * 31 + 3 = 16340, since
        // Float.valueOf(0.0f).hashCode() is 0.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        // For 240.0f and 4 this yields "smta: captureFrameRate=240.0, svcTemporalLayerCount=4".
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returning 0 tells Parcelable users the contents include no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.svcTemporalLayerCount);
    }
}
