/*
 * Builds, once when the class loads, a table from each notification action type's ordinal to a
 * small case number, so that a switch can branch on the table entry.
 */
package app.insights;

import au.com.valbetec.data.user.AppNotification;

// Maps AppNotification.ActionType ordinals to switch case indices.
public abstract class AppNotificationActionTypeMap {

    public static final int[] $SwitchMap$au$com$cheq$data$user$AppNotification$ActionType;

    static {
        int[] iArr = new int[AppNotification.ActionType.values().length];
        // Each constant gets its own try block: if one is missing from the enum at run time, its
        // NoSuchFieldError is swallowed, its slot stays 0, and the other slots are still filled.
        try {
            iArr[AppNotification.ActionType.REDO_KYC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppNotification.ActionType.RENEW_CDR_CONSENT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[AppNotification.ActionType.EXTEND_CDR_CONSENT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$au$com$cheq$data$user$AppNotification$ActionType = iArr;
    }
}
