/*
 * Lookup table from RequiredUserActionType ordinal to a case number from 1 to 14, assigned in the
 * order the constants are listed below. A constant not listed maps to 0, as does any listed
 * constant that is absent when the class loads.
 */
package bank.linking;

import au.com.valbetec.data.model.user.RequiredUserActionType;

public abstract class RequiredUserActionSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType;

    static {
        // Sized from values().length, so every ordinal indexes inside the array however many
        // constants the enum holds.
        int[] map = new int[RequiredUserActionType.values().length];
        // Each assignment has its own try, so a missing constant only leaves its own slot at 0 and
        // the later assignments still run.
        try {
            map[RequiredUserActionType.MISSING_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.REQUIRE_MIGRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.REQUIRE_BANK_LINKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.ACCOUNT_REACTIVATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.OBLAVIA_UNSUCCESSFUL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Worked example: REQUIRE_BANK_RELINKING becomes 6, and INVALID_CREDENTIALS right
            // after it becomes 7.
            map[RequiredUserActionType.REQUIRE_BANK_RELINKING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.INVALID_CREDENTIALS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.ACTION_REQUIREDBYBANK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.BANKNOT_SUPPORTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.CATEGORISATION_INPROGRESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.GENERIC_INFO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.INSTITUTION_UNAVAILABLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.UNKNOWN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RequiredUserActionType.NONE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        // The field is set only once the whole table is filled.
        $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType = map;
    }
}
