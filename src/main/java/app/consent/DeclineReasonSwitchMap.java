/*
 * Lookup table from DeclineReason ordinal to a case number: LOCAL_CONSENT_REVOKED_BUDGETING gives
 * 1, LOCAL_CONSENT_REVOKED_INSIGHT gives 2, and any other constant gives 0.
 */
package app.consent;

import au.com.valbetec.data.lending.DeclineReason;

public abstract class DeclineReasonSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$DeclineReason;

    static {
        int[] map = new int[DeclineReason.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves 0 instead of failing class
        // setup.
        try {
            map[DeclineReason.LOCAL_CONSENT_REVOKED_BUDGETING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$lending$DeclineReason = map;
    }
}
