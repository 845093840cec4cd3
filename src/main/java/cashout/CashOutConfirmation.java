package cashout;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * The input a varint is read from (written from its caller, app.ebml.VarintReader): the media3
 * extractor input's two reads.
 */
public interface CashOutConfirmation {
    /** Reads length bytes into target at offset; false when the input ends before the first byte and allowEndOfInput. */
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException;

    /** Reads length bytes into target at offset; EOFException when the input ends first. */
    void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException;
}
