/*
 * Holds five long values that place a photo and a video within a motion photo, and carries them
 * through Android Parcels. Instances are immutable values: equality, hashing and the text form use
 * all five fields. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. The wrapped-format and wrapped-bytes accessors return null, and
 * populateMediaMetadata adds nothing to the builder.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

import parcel.EntryCreator;
import util.CoroutineLauncher;

public final class MotionPhotoMetadata implements MetadataEntry {
    /**
     * Parcelable users call this EntryCreator, built with the argument 7, to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new EntryCreator(7);
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(Parcel parcel) {
        // Read order must match writeToParcel: photoStartPosition, photoSize,
        // photoPresentationTimestampUs, videoStartPosition, videoSize. All five are longs, so
        // reordering only one side swaps values without any error.
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }

    @Override
    public final TrackFormat getWrappedMetadataFormat() {
        // Returns null, so callers must check before using the format.
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means only another MotionPhotoMetadata can be equal, and then only
        // when all five fields match.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        long photoStartPosition = this.photoStartPosition;
        // A 31-multiplier chain seeded with 17 (527 is 17*31). The result is ((((527 + h1)*31 +
        // h2)*31 + h3)*31 + h4)*31 + h5, where h1 to h5 are hashLong of photoStartPosition,
        // photoSize, photoPresentationTimestampUs, videoStartPosition and videoSize. Int overflow
        // wraps silently.
        int hashLong = CoroutineLauncher.hashLong(photoStartPosition) + 527;
        long photoSize = this.photoSize;
        int hashLong2 = (CoroutineLauncher.hashLong(this.photoPresentationTimestampUs) + ((CoroutineLauncher.hashLong(photoSize) + (hashLong * 31)) * 31)) * 31;
        long videoStartPosition = this.videoStartPosition;
        return CoroutineLauncher.hashLong(this.videoSize) + ((CoroutineLauncher.hashLong(videoStartPosition) + hashLong2) * 31);
    }

    @Override
    public final String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        StringBuilder sb = new StringBuilder();
        // Example: fields 0, 1000, 0, 1000, 5000 produce "Motion photo metadata:
        // photoStartPosition=0, photoSize=1000, photoPresentationTimestampUs=0,
        // videoStartPosition=1000, videoSize=5000".
        sb.append("Motion photo metadata: photoStartPosition=");
        sb.append(photoStartPosition);
        sb.append(", photoSize=");
        sb.append(photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(videoStartPosition);
        sb.append(", videoSize=");
        sb.append(videoSize);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }
}
