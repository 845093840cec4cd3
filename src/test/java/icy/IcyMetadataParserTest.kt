/*
 * Tests IcyMetadataParser on raw ICY metadata bytes. The decode helper requires exactly one entry
 * back and returns it as IcyInfo for checks on title, URL and raw bytes.
 */
package icy

import input.MetadataInputBuffer
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IcyMetadataParserTest {

    private fun decode(bytes: ByteArray): IcyInfo {
        val list = IcyMetadataParser().decode(MetadataInputBuffer(), ByteBuffer.wrap(bytes))
        assertEquals(1, list.length())
        return list.get(0) as IcyInfo
    }

    @Test
    fun readsStreamTitleAndUrlWhateverTheKeyCase() {
        // The URL key is in capitals and "Other" is an unknown key, so this shows keys match
        // regardless of case and unknown ones are ignored.
        val bytes = "StreamTitle='Artist - Song';STREAMURL='http://radio.test/now';Other='x';".toByteArray()

        val info = decode(bytes)

        assertEquals("Artist - Song", info.title)
        assertEquals("http://radio.test/now", info.url)
        // The raw bytes are kept exactly as given.
        assertArrayEquals(bytes, info.rawMetadata)
    }

    @Test
    fun bytesThatAreNotUtf8AreReadAsLatin1() {
        // 0xE9 alone is not valid UTF-8; in ISO-8859-1 it is 'é'.
        val bytes = "StreamTitle='Caf".toByteArray() + byteArrayOf(0xE9.toByte()) + "';".toByteArray()

        val info = decode(bytes)

        assertEquals("Café", info.title)
        // With no stream URL key present, url stays null.
        assertNull(info.url)
    }
}
