/*
 * Fills tables, indexed by enum ordinal, that turn OverdueStatus and RepaymentState constants into
 * case numbers 1 to 5 and leave unlisted constants at 0. It also fills a third table for
 * RepaymentStage by position. All the work runs once, when the class initializes, so later reads
 * see fully built arrays.
 */
package app.lending;

import au.com.valbetec.data.lending.ActivitiesItem;
import au.com.valbetec.data.lending.OverdueDetailResponse;

// Ordinal lookup tables for switches over overdue status and repayment state.
public abstract class OverdueAndRepaymentSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus;
    public static final int[] $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$RepaymentState;

    static {
        // Sizing by values().length makes every ordinal a valid index, so only the listed
        // constants get non-zero entries.
        int[] overdueMap = new int[OverdueDetailResponse.OverdueStatus.values().length];
        // A missing constant throws NoSuchFieldError, which is caught here, so that entry stays 0
        // and the others are still filled.
        try {
            overdueMap[OverdueDetailResponse.OverdueStatus.NEAR_WRITE_OFF.ordinal()] = 1;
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
        try {
            overdueMap[OverdueDetailResponse.OverdueStatus.HARDSHIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: UNKNOWN maps to 5 here, while OverdueStatusSwitchMap has no entry for it
            // and gives 0, so the same constant can carry different numbers in different tables.
            overdueMap[OverdueDetailResponse.OverdueStatus.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus = overdueMap;
        int[] repaymentMap = new int[ActivitiesItem.RepaymentState.values().length];
        try {
            // NORMAL through OVERDUE get 1 to 5 in the order listed here, which need not match
            // their ordinal order.
            repaymentMap[ActivitiesItem.RepaymentState.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            repaymentMap[ActivitiesItem.RepaymentState.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            repaymentMap[ActivitiesItem.RepaymentState.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            repaymentMap[ActivitiesItem.RepaymentState.MISSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            repaymentMap[ActivitiesItem.RepaymentState.OVERDUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$RepaymentState = repaymentMap;
        // Unlike the tables above, entries here are set by array position rather than by named
        // constant: slots 0 to 3 get 1 to 4.
        int[] stageMap = new int[RepaymentStage.values().length];
        try {
            stageMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RepaymentStage stage = RepaymentStage.NORMAL;
            stageMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RepaymentStage stage = RepaymentStage.NORMAL;
            stageMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            RepaymentStage stage = RepaymentStage.NORMAL;
            stageMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
