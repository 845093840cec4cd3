package barcode.writer;

import java.util.Map;

import matrix.BitMatrix;

/**
 * Single-method contract; any encoding options travel in the untyped hints map.
 */
public interface BarcodeWriter {
    /// Encodes the contents into a BitMatrix.
    BitMatrix encode(
            String contents, BarcodeFormat format, int width, int height, Map hints);
}
