/*
 * Builds two tables, indexed by enum ordinal, that turn LoanStatus and LoanType constants into
 * case numbers 1 to 3. Constants that are not listed keep 0.
 */
package app.lending;

import au.com.valbetec.data.lending.ActivitiesItem;

// Ordinal lookup tables for switches over loan status and loan type.
public abstract class LoanSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanStatus;
    public static final int[] $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanType;

    static {
        int[] statusMap = new int[ActivitiesItem.LoanStatus.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError. The error is swallowed, that slot stays 0, and the rest are still
        // filled.
        try {
            statusMap[ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ActivitiesItem.LoanStatus.LOAN_STATUS_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[ActivitiesItem.LoanStatus.LOAN_TYPE_UNSUCCESSFUL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanStatus = statusMap;
        // Example: LOAN_TYPE_REPAYMENT gets 1, and any other LoanType ordinal reads 0.
        int[] typeMap = new int[ActivitiesItem.LoanType.values().length];
        try {
            typeMap[ActivitiesItem.LoanType.LOAN_TYPE_REPAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanType = typeMap;
    }
}
