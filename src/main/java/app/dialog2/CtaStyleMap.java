/*
 * Table from Dialog.Alert.Cta.Style ordinals to case numbers: PRIMARY maps to 1, SECONDARY to 2
 * and TERTIARY to 3.
 */
package app.dialog2;

import au.com.valbetec.arch.view.Dialog;

public abstract class CtaStyleMap {
    public static final int[] $SwitchMap$au$com$cheq$arch$view$Dialog$Alert$Cta$Style;

    static {
        // The array is sized from values() at run time, so a style not listed here reads 0. A
        // listed style that no longer exists is skipped through NoSuchFieldError.
        int[] is = new int[Dialog.Alert.Cta.Style.values().length];
        try {
            is[Dialog.Alert.Cta.Style.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Dialog.Alert.Cta.Style.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Dialog.Alert.Cta.Style.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$arch$view$Dialog$Alert$Cta$Style = is;
    }
}
