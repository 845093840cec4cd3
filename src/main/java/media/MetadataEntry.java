package media;

import android.os.Parcelable;

/**
 * One entry of a {@link MetadataList}: an ICY, SMTA or motion-photo record.
 */
public interface MetadataEntry extends Parcelable {

    /** The format of the metadata this entry wraps, or null. */
    TrackFormat getWrappedMetadataFormat();

    /** The bytes of the metadata this entry wraps, or null. */
    byte[] getWrappedMetadataBytes();

    /** Gives this entry's fields to the builder. */
    void populateMediaMetadata(MediaMetadataBuilder builder);
}
