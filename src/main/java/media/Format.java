package media;

/**
 * The format held beside a decoder input buffer.
 */
public final class Format {
}
