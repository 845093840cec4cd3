/*
 * Metadata entry for one ICY stream update, holding the raw bytes with an optional title and URL,
 * parceled in that order. Only the title is copied into a MediaMetadataBuilder, and equality and
 * hash code depend solely on the raw bytes.
 */
package icy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

import media.MediaMetadataBuilder;
import media.MetadataEntry;
import media.TrackFormat;

/**
 * ICY in-stream metadata.
 */
public final class IcyInfo implements MetadataEntry {

    /**
     * The raw metadata.
     */
    public final byte[] rawMetadata;

    /**
     * The stream title, or null if unknown.
     */
    @Nullable
    public final String title;

    /**
     * The stream url, or null if unknown.
     */
    @Nullable
    public final String url;

    /**
     * @param rawMetadata The raw metadata.
     * @param title       The stream title, or null if unknown.
     * @param url         The stream url, or null if unknown.
     */
    public IcyInfo(byte[] rawMetadata, @Nullable String title, @Nullable String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public void populateMediaMetadata(MediaMetadataBuilder builder) {
        // A null title leaves any title already on the builder untouched.
        if (title != null) {
            builder.title = title;
        }
    }

    /**
     * This entry reports no wrapped format or bytes; both getters return null.
     */
    @Override
    public TrackFormat getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public String toString() {
        // Reports the byte count rather than the bytes themselves.
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", title, url,
                rawMetadata.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, which reads the byte array,
        // title and url in the same sequence.
        dest.writeByteArray(rawMetadata);
        dest.writeString(title);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<IcyInfo> CREATOR = new android.support.v4.media.a_2(25);

    public IcyInfo(Parcel in) {
        // requireNonNull turns a missing byte array in the parcel into a NullPointerException,
        // because toString, equals and hashCode all read rawMetadata as non-null.
        this.rawMetadata = Objects.requireNonNull(in.createByteArray());
        this.title = in.readString();
        this.url = in.readString();
    }

    @SuppressWarnings({"ReferenceEquality", "EqualsHashCode"})
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IcyInfo.class != obj.getClass()) {
            return false;
        }
        IcyInfo other = (IcyInfo) obj;
        // Title and url are not compared, so two entries with equal bytes are equal even if their
        // parsed fields differ; hashCode uses the same bytes so the two stay consistent.
        return Arrays.equals(rawMetadata, other.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

}
