package app.lending.dashboard;

import au.com.melnorel.flutterutils.LoanApplicationDetail;
import entries.EnumEntryList;
import utilities.CoroutineLauncher;

public abstract class ResumeStepTable {
    /**
     * ResumeStep entries in declaration order, built once when the class loads.
     */
    public static final EnumEntryList resumeSteps = CoroutineLauncher.enumEntries(LoanApplicationDetail.ResumeStep.values());
}
