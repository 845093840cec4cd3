/*
 * Gives switch statements over EligibilityMilestone a case number per ordinal: CURRENT_ADDRESS is
 * 1, PREVIOUS_ADDRESS is 2, and every other milestone reads 0, matching no listed case.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;

// Ordinal lookup table for switch statements over EligibilityMilestone.
public abstract class EligibilityMilestoneSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone;

    static {
        int[] mapping = new int[EligibilityMilestone.values().length];
        try {
            mapping[EligibilityMilestone.CURRENT_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibilityMilestone.PREVIOUS_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone = mapping;
    }
}
