/*
 * Pairs a time with a byte array; ordering uses only timeUs, so equal times compare as 0 whatever
 * their data.
 */
package media.extractor;

public final class TimedSampleData implements Comparable {
    public final long timeUs;
    public final byte[] data;

    public TimedSampleData(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with anything other than a TimedSampleData throws ClassCastException.
        return Long.compare(this.timeUs, ((TimedSampleData) obj).timeUs);
    }
}
