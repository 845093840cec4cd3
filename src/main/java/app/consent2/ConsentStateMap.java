/*
 * Builds a static int table once, at class load, that turns each ConsentState constant into a
 * fixed case number from 1 to 7, so a switch on a ConsentState can branch on stable numbers
 * instead of on ordinals that shift when constants move.
 */
package app.consent2;

import au.com.valbetec.data.model.user.ConsentState;

// Lookup table from ConsentState ordinals to switch case labels
public abstract class ConsentStateMap {
    public static final int[] $SwitchMap$au$com$cheq$data$model$user$ConsentState;

    static {
        // The table is sized to the runtime enum, so every ordinal indexes it, and any constant
        // that gets no entry keeps 0.
        int[] values = new int[ConsentState.values().length];
        // Each assignment sits in its own try: a constant missing from the runtime enum throws
        // NoSuchFieldError, and the try skips only that entry.
        try {
            values[ConsentState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.NEAR_EXPIRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.REVOKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.NOT_APPLICABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[ConsentState.UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$data$model$user$ConsentState = values;
    }
}
