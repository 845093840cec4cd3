/*
 * Immutable period list, copied into an ImmutableList, with start, duration and derived end times.
 */
package media.extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PeriodSegments {
    public final long startUs;
    public final long durationUs;
    public final long endUs;
    public final ImmutableList periods;

    public PeriodSegments(List list, long startUs, long durationUs) {
        this.periods = ImmutableList.copyOf(list);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // If either input equals -9223372036854775807, end takes that value too; otherwise a start
        // of 2000 plus a duration of 500 gives 2500.
        this.endUs = (startUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : startUs + durationUs;
    }
}
