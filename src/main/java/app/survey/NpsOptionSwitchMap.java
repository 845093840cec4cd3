/*
 * Table indexed by TalsanoNpsAnswerOption ordinal: Zero maps to 1, Ten maps to 2, and every other
 * option stays 0. Code reading it can therefore treat just those two options apart while all
 * others share the 0 path.
 */
package app.survey;

import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption;

public abstract class NpsOptionSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$models$TalsanoNpsAnswerOption;

    static {
        int[] map = new int[TalsanoNpsAnswerOption.values().length];
        try {
            map[TalsanoNpsAnswerOption.Zero.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TalsanoNpsAnswerOption.Ten.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$models$TalsanoNpsAnswerOption = map;
    }
}
