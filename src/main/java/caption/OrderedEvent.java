/*
 * Orders buffers so that those with flag 4 set come after all others. Within each group, earlier
 * timeUs comes first, and equal times are ordered by sequence. compareTo returns 0 only when the
 * flag, timeUs and sequence all match.
 */
package caption;

import media.extractor.TimedSampleBuffer;

public final class OrderedEvent extends TimedSampleBuffer implements Comparable {

    public long sequence;

    @Override
    public final int compareTo(Object other) {
        OrderedEvent otherEvent = (OrderedEvent)other;

        if (this.hasFlags(4) != otherEvent.hasFlags(4)) {
            return this.hasFlags(4) ? 1 : -1;
        }

        long compResult = this.timeUs - otherEvent.timeUs;
        if (compResult == 0L) {
            compResult = this.sequence - otherEvent.sequence;
            if (compResult == 0L) {
                return 0;
            }
            return compResult > 0L ? 1 : -1;
        }

        return compResult > 0L ? 1 : -1;
    }
}
