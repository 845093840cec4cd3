/*
 * Builds a table from DataRecoveryMilestone ordinals to case numbers 1 to 6, read elsewhere as a
 * plain int array indexed by ordinal().
 */
package app.viewmodel2;

import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone;

public abstract class DataRecoveryMilestoneSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$commonviews$forms$view$DataRecoveryMilestone;

    // Maps each milestone's ordinal to its switch case number.
    static {
        // Sized from values(), so any milestone not assigned below keeps 0.
        int[] mapping = new int[DataRecoveryMilestone.values().length];
        try {
            // Each store has its own try, so a constant missing at run time raises
            // NoSuchFieldError, which is swallowed and leaves only that slot at 0.
            mapping[DataRecoveryMilestone.LEGACY_PERSON_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataRecoveryMilestone.LEGACY_MOBILE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataRecoveryMilestone.RESET_PHONE_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataRecoveryMilestone.LANDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataRecoveryMilestone.PHONE_NUMBER_VALIDATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$commonviews$forms$view$DataRecoveryMilestone = mapping;
    }
}
