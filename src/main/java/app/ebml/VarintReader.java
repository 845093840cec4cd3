package app.ebml;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import cashout.CashOutConfirmation;

/**
 * Reads a variable-length integer.
 *
 * <p>This class reads the first byte, determines the total length from the
 * position of the highest set bit, then reads the remaining bytes.
 */
public final class VarintReader {

    /**
     * Index i holds the marker bit of a varint that is i + 1 bytes long.
     */
    public static final long[] lengthMasks =
            new long[] {0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L};

    public final byte[] buffer = new byte[8];

    // state 0 means the first byte still has to be read, 1 means the length is already known.
    public int length;
    public int state;

    /**
     * Reads the first byte of a varint to determine its length.
     *
     * @param firstByte The first byte of the varint.
     * @return The total length of the varint in bytes, or -1 if no valid length mask bit is found.
     */
    private static int parseVarintLength(int firstByte) {
        // Scans from the top bit down, so the first match is the highest set bit. For example,
        // 0x1A first matches 0x10 and gives length 4.
        for (int i = 0; i < 8; i++) {
            if ((lengthMasks[i] & firstByte) != 0L) {
                return i + 1;
            }
        }
        // Only a first byte of 0 reaches this.
        return -1;
    }

    /**
     * Decodes a varint from the buffer.
     *
     * @param buffer The buffer containing the varint bytes.
     * @param length The total length of the varint.
     * @param removeLengthMask Whether to remove the length mask bit.
     * @return The decoded value.
     */
    public static long decodeValue(byte[] buffer, int length, boolean removeLengthMask) {
        // Masks to 0..255 so a negative byte does not sign-extend.
        long value = buffer[0] & 0xFFL;
        if (removeLengthMask) {
            // For example, with length 2 and bytes 0x40 0x7F, clearing 0x40 gives 127. Without
            // clearing, the result is 0x407F = 16511.
            value &= ~lengthMasks[length - 1];
        }
        // Remaining bytes are appended big-endian.
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }
        return value;
    }

    /**
     * Reads a varint from the input.
     *
     * <p>Returns -1 if the end of input is reached before the first byte, and -2 if the varint
     * is longer than maxAllowedLength.
     */
    public final long readVarint(
            CashOutConfirmation input, boolean allowEndOfInput, boolean removeLengthMask, int maxAllowedLength)
            throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
                    FileDataSource.FileDataSourceException,
                    HttpDataSource.HttpDataSourceException,
                    RawResourceDataSource.RawResourceDataSourceException,
                    UdpDataSource.UdpDataSourceException,
                    EOFException,
                    InterruptedIOException {

        // Skipped when an earlier call read the first byte and then threw while reading the rest.
        // The retry reuses buffer[0] and length instead of consuming another byte.
        if (state == 0) {
            // Read the first byte of the varint.
            if (!input.tryReadFully(buffer, 0, 1, allowEndOfInput)) {
                // State stays 0, so the next call starts at a fresh first byte.
                return -1;
            }

            length = parseVarintLength(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        // The first byte is already consumed at this point. State resets so the next call starts
        // with a new varint.
        if (length > maxAllowedLength) {
            state = 0;
            return -2;
        }

        // Read the remaining bytes of the varint.
        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;

        return decodeValue(buffer, length, removeLengthMask);
    }
}
