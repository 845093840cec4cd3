/*
 * Builds a table indexed by AnswerLayout ordinal: Default gets case 1, Horizontal gets case 2, and
 * every other slot stays 0. A constant absent at runtime leaves its slot 0.
 */
package app.survey;

import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout;

public abstract class AnswerLayoutSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$questions$nps$AnswerLayout;

    static {
        int[] map = new int[AnswerLayout.values().length];
        try {
            map[AnswerLayout.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnswerLayout.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$survey$questions$nps$AnswerLayout = map;
    }
}
