package media;

/**
 * Collects the media fields that metadata entries give (the stream title).
 */
public final class MediaMetadataBuilder {

    public CharSequence title;
}
