/*
 * Fills, at class load, the table that a switch on SignupMilestone indexes by ordinal, giving the
 * thirteen listed milestones cases 1 to 13 in the order written here, which need not match enum
 * order.
 */
package app.loggedout;

import au.com.valbetec.loggedout.SignupMilestone;

// Lookup table from SignupMilestone ordinals to switch case numbers.
public abstract class SignupMilestoneMapping {
    public static final int[] $SwitchMap$au$com$cheq$loggedout$SignupMilestone;

    static {
        // Sized from values().length, so every ordinal has a slot; constants not listed below stay
        // 0 and fall to the switch's default branch.
        int[] is = new int[SignupMilestone.values().length];
        try {
            // Each constant's lookup is wrapped alone, so a NoSuchFieldError for one leaves only
            // that slot at 0; for example, if RESET_MOBILE were absent, cases 1 to 4 and 6 to 13
            // would still be set.
            is[SignupMilestone.REGISTRATION_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.REGISTRATION_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.REGISTRATION_MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.LOGIN_MOBILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.RESET_MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.LOGIN_MOBILE_FORGOT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.LOGIN_EMAIL_FORGOT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.FACEBOOK_REGISTRATION_NAME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.FACEBOOK_REGISTRATION_MOBILE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.LOGIN_EMAIL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.REGISTRATION_MOBILE_VERIFICATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.LOGIN_MOBILE_VERIFICATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignupMilestone.RESET_MOBILE_VERIFICATION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$loggedout$SignupMilestone = is;
    }
}
