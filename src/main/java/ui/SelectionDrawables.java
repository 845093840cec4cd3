package ui;

import java.util.Locale;

/**
 * Text helpers for the media parsers.
 */
public final class SelectionDrawables {

    private SelectionDrawables() {
    }

    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.US);
    }
}
