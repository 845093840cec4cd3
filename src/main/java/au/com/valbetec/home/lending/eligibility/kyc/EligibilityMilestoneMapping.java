/*
 * Builds, once when the class loads, an EligibilityMilestone ordinal table with CURRENT_ADDRESS as
 * 1 and PREVIOUS_ADDRESS as 2; every other milestone stays 0.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;

public abstract class EligibilityMilestoneMapping {
    // ordinal-to-case table for switches over EligibilityMilestone
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone;

    static {
        int[] map = new int[EligibilityMilestone.values().length];
        try {
            map[EligibilityMilestone.CURRENT_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each constant has its own try, so if one is missing the other is still entered.
        try {
            map[EligibilityMilestone.PREVIOUS_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone = map;
    }
}
