package barcode.writer;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * Single-method contract; any encoding options travel in the untyped hints map.
 */
public interface BarcodeWriter {
    /// Encodes the contents into a BitMatrix.
    BitMatrix encode(
            String contents, BarcodeFormat format, int width, int height, Map hints);
}
