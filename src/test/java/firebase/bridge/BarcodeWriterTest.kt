/*
 * Checks that MultiRoleHandler.encode writes a UPC-A code as the EAN-13 matrix of the same digits
 * with a zero in front, and throws IllegalArgumentException when asked for EAN-13 directly.
 */
package firebase.bridge

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BarcodeWriterTest {

    @Test
    fun upcAIsWrittenAsEan13WithALeadingZeroAndOtherFormatsAreRefused() {
        val writer = MultiRoleHandler(8, 0)

        val upc = writer.encode("036000291452", BarcodeFormat.UPC_A, 200, 80, null)

        // ZXing's MultiFormatWriter produces the expected matrix, so both must agree bit for bit
        // at 200 by 80.
        assertEquals(MultiFormatWriter().encode("0036000291452", BarcodeFormat.EAN_13, 200, 80), upc)
        assertThrows(IllegalArgumentException::class.java) {
            writer.encode("0036000291452", BarcodeFormat.EAN_13, 200, 80, null)
        }
    }
}
