/*
 * Holds DEFAULT, which is 0; class loading also reads ValueSource.INITIAL_VALUE.
 */
package app.locale;

public abstract class LocaleConstants {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int initialValue = ValueSource.INITIAL_VALUE;
    }
}
