/*
 * Builds one table indexed by OverdueStatus ordinal: HARDSHIP maps to 1, WRITE_OFF to 2, INDEBTED
 * to 3, and all others stay 0.
 */
package app.lending;

import au.com.valbetec.data.lending.OverdueDetailResponse;

// Ordinal lookup table for switches over overdue status.
public abstract class OverdueStatusSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus;

    static {
        // These numbers differ from OverdueAndRepaymentSwitchMap, where HARDSHIP is 4, so the two
        // tables are not interchangeable.
        int[] overdueMap = new int[OverdueDetailResponse.OverdueStatus.values().length];
        // Each lookup has its own try, so a NoSuchFieldError for a missing constant leaves just
        // that slot at 0.
        try {
            overdueMap[OverdueDetailResponse.OverdueStatus.HARDSHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            overdueMap[OverdueDetailResponse.OverdueStatus.WRITE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            overdueMap[OverdueDetailResponse.OverdueStatus.INDEBTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus = overdueMap;
    }
}
