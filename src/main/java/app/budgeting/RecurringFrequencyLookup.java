/*
 * Builds a static table from RecurringFrequencyType ordinals to 1, 2 and 3 for WEEKLY, FORTNIGHTLY
 * and MONTHLY; the slot of any other constant stays 0.
 */
package app.budgeting;

import au.com.valbetec.data.budget.BudgetResponse;

/** Maps recurring frequency types to switch indices. */
public abstract class RecurringFrequencyLookup {
    public static final int[] $SwitchMap$au$com$cheq$data$budget$BudgetResponse$RecurringFrequencyType;

    static {
        // One slot per enum constant, so each ordinal indexes within bounds.
        int[] map = new int[BudgetResponse.RecurringFrequencyType.values().length];
        // Separate try blocks mean a NoSuchFieldError for one constant leaves only that slot at 0.
        try {
            map[BudgetResponse.RecurringFrequencyType.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BudgetResponse.RecurringFrequencyType.FORTNIGHTLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BudgetResponse.RecurringFrequencyType.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$budget$BudgetResponse$RecurringFrequencyType = map;
    }
}
