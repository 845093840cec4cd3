/*
 * Builds a lookup table once, when the class loads, that turns a LoanApplicationStatus into a
 * small case number for a switch. The table is indexed by ordinal, so a switch reads
 * table[status.ordinal()]. For example, APPROVED gives 3 and CANCELED gives 11.
 */
package app.lending.dashboard;

import au.com.melnorel.flutterutils.LoanApplicationStatus;

public abstract class LoanApplicationStatusSwitchMap {
    public static final int[] $SwitchMap$au$com$beforepay$flutterutils$LoanApplicationStatus;

    // maps each status ordinal to its switch case number
    static {
        // Sized from values() so every constant has a slot. A constant not listed below keeps 0,
        // which matches no case.
        int[] is = new int[LoanApplicationStatus.values().length];
        // Each entry sits in its own try. If a constant is missing from the enum at run time and
        // NoSuchFieldError is raised, only that entry is skipped and the rest of the table still
        // fills.
        try {
            is[LoanApplicationStatus.DRAFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.PENDING_AGREEMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.APPROVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.DECLINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.REFERRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.EXPIRED_AGREEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.PENDING_DISBURSEMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.UNSPECIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.EXPIRED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.SUBMITTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.CANCELED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.DISBURSED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoanApplicationStatus.FAILED_DISBURSEMENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$beforepay$flutterutils$LoanApplicationStatus = is;
    }
}
