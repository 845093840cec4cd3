package media;

/**
 * The format of a track or of wrapped metadata. The entries here wrap none.
 */
public final class TrackFormat {
}
