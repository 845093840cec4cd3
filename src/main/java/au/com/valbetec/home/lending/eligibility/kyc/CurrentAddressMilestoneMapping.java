/*
 * Builds, once when the class loads, a table indexed by EligibilityMilestone ordinal in which
 * CURRENT_ADDRESS maps to 1 and every other milestone stays 0; a missing constant is ignored
 * through the caught NoSuchFieldError.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;

public abstract class CurrentAddressMilestoneMapping {
    // ordinal-to-case table for switches over EligibilityMilestone
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone;

    static {
        int[] map = new int[EligibilityMilestone.values().length];
        try {
            map[EligibilityMilestone.CURRENT_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone = map;
    }
}
