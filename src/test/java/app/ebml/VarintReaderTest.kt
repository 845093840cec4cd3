/*
 * Checks VarintReader.readVarint on bytes served through a small CashOutConfirmation input. The
 * highest set bit of the first byte gives the length. An empty input answers -1 when the end is
 * allowed, and a length over the limit answers -2. A read cut short after the first byte carries
 * on from that byte on the next call.
 */
package app.ebml

import cashout.CashOutConfirmation
import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Test

class VarintReaderTest {

    /** An input over the given bytes, as the media3 extractor input reads them. */
    private class Bytes(vararg values: Int) : CashOutConfirmation {
        val data = values.map { it.toByte() }
        var position = 0
        override fun tryReadFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
            // Only an input exactly at its end may answer false, and any other short read goes to
            // readFully, which throws.
            if (position == data.size && allowEndOfInput) return false
            readFully(target, offset, length)
            return true
        }
        override fun readFully(target: ByteArray, offset: Int, length: Int) {
            if (position + length > data.size) throw EOFException()
            // position moves by one for each byte copied; the tests also set it directly to skip
            // bytes.
            for (i in 0 until length) target[offset + i] = data[position++]
        }
    }

    @Test
    fun theHighestSetBitOfTheFirstByteGivesTheLengthAndTheMaskIsRemovedOnlyWhenAsked() {
        val reader = VarintReader()
        // In 0x40 the highest set bit is second from the top, so the varint is 2 bytes. With the
        // mask removed 0x40 0x7F gives 0x7F; with the mask kept it gives 0x407F.
        assertEquals(0x7FL, reader.readVarint(Bytes(0x40, 0x7F), false, true, 8))
        assertEquals(0x407FL, reader.readVarint(Bytes(0x40, 0x7F), false, false, 8))
        // In 0x10 the highest set bit is fourth from the top, so four bytes are read and the mask
        // leaves 0x0A0B0C.
        assertEquals(0x0A_0B0CL, reader.readVarint(Bytes(0x10, 0x0A, 0x0B, 0x0C), false, true, 8))
    }

    @Test
    fun theEndOfInputAndAnOverlongVarintAreAnsweredWithoutAValue() {
        val reader = VarintReader()
        assertEquals(-1L, reader.readVarint(Bytes(), true, true, 8))
        // Four bytes where two are allowed: -2, its first byte read, and the next read starts afresh.
        val input = Bytes(0x10, 1, 2, 3, 0x81)
        assertEquals(-2L, reader.readVarint(input, false, true, 2))
        input.position = 4
        assertEquals(1L, reader.readVarint(input, false, true, 2))
    }

    @Test
    fun aReadThatFailsAfterTheFirstByteIsResumedFromThatByte() {
        val reader = VarintReader()
        val input = Bytes(0x40)
        try {
            reader.readVarint(input, false, true, 8)
        } catch (expected: EOFException) {
        }
        val rest = Bytes(0x05)
        // The reader kept the first byte and its 2-byte length, so it reads only 0x05 here. The
        // masked first byte contributes 0, which gives 5.
        assertEquals(5L, reader.readVarint(rest, false, true, 8))
    }
}
