/*
 * Exposes an enabled flag and a JsonTreeBuilder source; INITIAL_VALUE comes from initialValue(),
 * which returns 0.
 */
package app.locale;

import app.webview.JsonTreeBuilder;

public interface ValueSource {

    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    boolean isEnabled();
    JsonTreeBuilder getSource();
}
