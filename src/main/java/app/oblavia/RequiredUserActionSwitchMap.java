/*
 * Builds, once at class load, a table from RequiredUserActionType ordinals to case numbers:
 * CATEGORISATION_INPROGRESS 1, REQUIRE_BANK_LINKING 2, any other constant 0.
 */
package app.oblavia;

import au.com.valbetec.data.model.user.RequiredUserActionType;

/** Maps RequiredUserActionType ordinals to switch case indexes. */
public abstract class RequiredUserActionSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType;

    static {
        // Sized by values().length so every ordinal is a valid index, and unset slots stay 0.
        int[] is = new int[RequiredUserActionType.values().length];
        try {
            is[RequiredUserActionType.CATEGORISATION_INPROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequiredUserActionType.REQUIRE_BANK_LINKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType = is;
    }
}
