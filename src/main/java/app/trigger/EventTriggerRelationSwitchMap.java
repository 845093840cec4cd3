/*
 * Maps EventTriggerRelation ordinals to case numbers, AND to 1 and OR to 2. Slots for any other
 * constant stay 0, and a constant absent at runtime is skipped rather than being fatal.
 */
package app.trigger;

import com.talsano.surveys.entities.survey.EventTriggerRelation;

public abstract class EventTriggerRelationSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerRelation;

    static {
        int[] map = new int[EventTriggerRelation.values().length];
        try {
            map[EventTriggerRelation.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventTriggerRelation.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$survey$EventTriggerRelation = map;
    }
}
