package media.cache;

import com.google.common.collect.s0_2;

import media.extractor.PeriodSegments;

/**
 * Seek points are looked up, added and trimmed by time.
 */
public interface SeekPointCache {
    long ceilingTimeUs(long time);

    long floorTimeUs(long time);

    void trimBefore(long time);

    /**
     * Takes timeMs, unlike the timeUs parameters of the other methods.
     */
    boolean addPeriod(PeriodSegments period, long timeMs);

    s0_2 getSeekPoints(long timeUs);

    void clear();
}
