/*
 * Builds, once at class load, a table from UserOblaViaIntent ordinals to case numbers: NONE 1,
 * LINK 2, MANAGE_ACCOUNT 3, EXTEND_CONSENT 4, RENEW_CONSENT 5, and 0 for any constant not listed.
 */
package app.oblavia;

import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent;

/** Maps UserOblaViaIntent ordinals to switch case indexes. */
public abstract class UserOblaViaIntentSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$basiq$viewmodels$UserOblaViaIntent;

    static {
        int[] is = new int[UserOblaViaIntent.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a constant absent at run time
        // skips only its own entry.
        try {
            is[UserOblaViaIntent.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserOblaViaIntent.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserOblaViaIntent.MANAGE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserOblaViaIntent.EXTEND_CONSENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserOblaViaIntent.RENEW_CONSENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$basiq$viewmodels$UserOblaViaIntent = is;
    }
}
