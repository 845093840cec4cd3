/*
 * Maps EventTriggerOccurrenceTimeOperator ordinals to case numbers 1 to 4: greater or equal, less
 * or equal, between, and not between.
 */
package app.trigger;

import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator;

public abstract class EventTriggerTimeOperatorSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerOccurrenceTimeOperator;

    static {
        // Unlike the count-operator table, this one has no strict greater, less, equal or
        // not-equal entries. Any other constant keeps 0, and a missing one leaves its slot 0
        // instead of failing class loading.
        int[] map = new int[EventTriggerOccurrenceTimeOperator.values().length];
        try {
            map[EventTriggerOccurrenceTimeOperator.IS_GREATER_THAN_OR_EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceTimeOperator.IS_LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceTimeOperator.IS_BETWEEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerOccurrenceTimeOperator.IS_NOT_BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerOccurrenceTimeOperator = map;
    }
}
