/*
 * Maps each EventTriggerOccurrenceCountOperator ordinal to a case number from 1 to 8, in this
 * order: equal, not equal, greater than, greater or equal, less than, less or equal, between, not
 * between.
 */
package app.trigger;

import com.talsano.surveys.entities.survey.EventTriggerOccurrenceCountOperator;

public abstract class EventTriggerCountOperatorSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerOccurrenceCountOperator;

    static {
        // Sizing from values() gives every ordinal a slot, and any constant not set below reads 0.
        // Each assignment sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // skips only its own entry while the rest still load.
        int[] map = new int[EventTriggerOccurrenceCountOperator.values().length];
        try {
            map[EventTriggerOccurrenceCountOperator.IS_EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_NOT_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_GREATER_THAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_GREATER_THAN_OR_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_LESS_THAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_LESS_THAN_OR_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_BETWEEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceCountOperator.IS_NOT_BETWEEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after all entries are written, as the last step of
        // class initialization.
        $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerOccurrenceCountOperator = map;
    }
}
