/*
 * Reads timestamps from a byte stream. readScrTimestamp peeks nine bytes from a ByteQueue, checks
 * their marker bits and packs the remaining timestamp bits into a long. readBigEndianInt joins
 * four bytes into an int. The three time fields start at the same value readScrTimestamp returns
 * when no timestamp can be read.
 */
package app.media.parser;

import app.media.extractor.ExtractorOutput;
import app.media.util.ByteQueue;
import app.media.util.NalUnitUtil;
import app.media.util.TimestampAdjuster;

public final class StreamPacketReader {
    public final ByteQueue buffer;
    public boolean seenDiscontinuity;
    public boolean seenKeyFrame;
    public boolean started;
    public final TimestampAdjuster timestampAdjuster;

    public long firstTimeUs = -9223372036854775807L;
    public long lastTimeUs = -9223372036854775807L;

    public long offsetUs = -9223372036854775807L;

    public StreamPacketReader() {
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
        this.timestampAdjuster = timestampAdjuster;
        this.buffer = new ByteQueue();
    }

    /**
     * Appends the start code to the buffer, marks the reader as started, and then calls finish on
     * the output.
     */
    public final void resetAndNotify(ExtractorOutput extractorOutput) {
        byte[] bArr = NalUnitUtil.START_CODE;
        this.buffer.append(bArr, bArr.length);
        this.started = true;
        extractorOutput.finish();
    }

    public static int readBigEndianInt(byte[] bArr, int i) {
        int i2 = bArr[i];
        int i3 = bArr[i + 1];
        int i4 = bArr[i + 2];
        // Masking each byte with 255 undoes sign extension: the bytes 1, 2, 3, -1 give 0x010203FF.
        // The caller must keep i + 3 inside the array.
        return (bArr[i + 3] & 255) | ((i2 & 255) << 24) | ((i3 & 255) << 16) | ((i4 & 255) << 8);
    }

    public static long readScrTimestamp(ByteQueue byteQueue) {
        boolean z;
        int i = byteQueue.position;
        // With fewer than nine readable bytes, it returns the no-timestamp value without reading
        // anything.
        if (byteQueue.limit - i < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        byteQueue.readBytes(bArr, 0, 9);
        // Restores the saved position, so the nine bytes are only peeked and the queue is not
        // consumed.
        byteQueue.setPosition(i);
        byte b = bArr[0];
        // All marker bits have to be set for the timestamp to be valid.
        if ((b & 196) == 68 && (bArr[2] & 4) == 4 && (bArr[4] & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return -9223372036854775807L;
        }
        // Joins 3, 2, 8, 5, 2, 8 and 5 bits, 33 in all, skipping the marker bits checked above.
        // The long masks keep the result non-negative.
        return (((b & 56L) >> 3) << 30) | ((b & 3L) << 28) | ((bArr[1] & 255L) << 20) | (((bArr[2] & 248L) >> 3) << 15) | ((bArr[2] & 3L) << 13) | ((bArr[3] & 255L) << 5) | ((bArr[4] & 248L) >> 3);
    }
}
