package decoder;

/**
 * The encryption details of a decoder input buffer; the buffers here are clear.
 */
public final class CryptoInfo {
}
