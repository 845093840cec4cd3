/*
 * Pairs a time with an inclusive flag; UNSET_POSITION is one shared instance holding
 * -9223372036854775807 and false.
 */
package media.extractor;

public final class SeekPosition {

    public long timeUs;

    public boolean inclusive;

    public static final SeekPosition UNSET_POSITION = new SeekPosition(-9223372036854775807L, false);

    public SeekPosition(long timeUs, boolean inclusive) {
        this.timeUs = timeUs;
        this.inclusive = inclusive;
    }
}
