/*
 * Contract for a time-keyed cache of seek points: add periods, find the floor or ceiling time,
 * fetch points, trim older entries, or clear everything.
 */
package media.cache;

import com.google.common.collect.ImmutableList;

import media.extractor.PeriodSegments;

public interface SeekPointCache {
    long ceilingTimeUs(long time);

    long floorTimeUs(long time);

    void trimBefore(long time);

    boolean addPeriod(PeriodSegments period, long timeMs);

    ImmutableList getSeekPoints(long timeUs);

    void clear();
}
