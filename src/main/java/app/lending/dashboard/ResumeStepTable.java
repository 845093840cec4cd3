/*
 * Holds the ResumeStep constants of LoanApplicationDetail as EnumEntries, built once when the
 * class loads.
 */
package app.lending.dashboard;

import au.com.melnorel.flutterutils.LoanApplicationDetail;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ResumeStepTable {
    public static final EnumEntries resumeSteps = EnumEntriesKt.enumEntries(LoanApplicationDetail.ResumeStep.values());
}
