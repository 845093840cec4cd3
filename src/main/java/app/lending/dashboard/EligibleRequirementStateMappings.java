/*
 * Lookup table from EligibleRequirement.State ordinals to case numbers: KYC_SUCCESS gives 1,
 * KYC_FAILED gives 2, and every other state gives 0.
 */
package app.lending.dashboard;

import au.com.valbetec.data.lending.EligibleRequirement;

public abstract class EligibleRequirementStateMappings {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$EligibleRequirement$State;

    static {
        int[] mapping = new int[EligibleRequirement.State.values().length];
        // A constant that is missing at run time leaves its slot 0 rather than failing class
        // loading.
        try {
            mapping[EligibleRequirement.State.KYC_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EligibleRequirement.State.KYC_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$lending$EligibleRequirement$State = mapping;
    }
}
