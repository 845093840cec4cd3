/*
 * Maps ThemeType ordinals to switch labels: MICRO maps to 1 and every other constant stays 0.
 */
package survey.theme;

import com.talsano.surveys.entities.survey.theme.ThemeType;

public abstract class ThemeTypeSwitchMap {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType;

    static {
        int[] iArr = new int[ThemeType.values().length];
        try {
            // If MICRO is missing at run time, the error is caught and the table stays all zeros.
            iArr[ThemeType.MICRO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType = iArr;
    }
}
