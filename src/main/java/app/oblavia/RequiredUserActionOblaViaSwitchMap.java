/*
 * Builds, once at class load, a table from RequiredUserActionType ordinals to case numbers:
 * ACTION_REQUIREDBYBANK 1, CATEGORISATION_INPROGRESS 2, INSTITUTION_UNAVAILABLE 3, any other
 * constant 0.
 */
package app.oblavia;

import au.com.valbetec.data.model.user.RequiredUserActionType;

/** Maps RequiredUserActionType ordinals to switch case indexes. */
public abstract class RequiredUserActionOblaViaSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType;

    static {
        int[] is = new int[RequiredUserActionType.values().length];
        // Catching NoSuchFieldError lets the table build even if a constant is absent at run time;
        // that entry is simply skipped.
        try {
            is[RequiredUserActionType.ACTION_REQUIREDBYBANK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequiredUserActionType.CATEGORISATION_INPROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequiredUserActionType.INSTITUTION_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$model$user$RequiredUserActionType = is;
    }
}
