/*
 * Builds, once at class load, a table that maps each listed ProfileItemType ordinal to a case
 * number from 1 to 14, so a switch can branch on fixed numbers.
 */
package app.profile;

import au.com.valbetec.utils.enums.ProfileItemType;

public abstract class ProfileItemTypeOrdinals {
    /**
     * The table is indexed by ordinal(), and a constant given no number keeps the default 0. For
     * example, if LOG_OUT had ordinal 13, entry 13 would hold 14.
     */
    public static final int[] $SwitchMap$au$com$cheq$utils$enums$ProfileItemType;

    static {
        // The size comes from values() at run time, so the table covers every constant of the
        // loaded enum.
        int[] ordinals = new int[ProfileItemType.values().length];
        try {
            // Each assignment has its own try, so a constant absent from the loaded enum raises
            // NoSuchFieldError for that entry alone. That entry stays 0 while the others are still
            // filled.
            ordinals[ProfileItemType.FLUTTER_DEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.FLUTTER_BANK_SYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.LOAN_ORIGINATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.TRA_VERIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.BANK_CONNECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.CONTACT_US.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.VERIFY_USER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.INVITE_MATES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.PROMOTIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.HELP_AND_SUPPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.PRIVACY_POLICY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.TERMS_OF_USE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.DELETE_ACCOUNT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProfileItemType.LOG_OUT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$utils$enums$ProfileItemType = ordinals;
    }
}
