/*
 * Fills, at class load, a table that a switch on AccountManager.TokenType indexes by ordinal:
 * FIREBASE gives case 1, BASIQ gives case 2, and any other constant keeps 0, the default branch.
 */
package app.auth.session;

import au.com.valbetec.network.auth.AccountManager;

// Lookup table from TokenType ordinals to switch case numbers.
public abstract class TokenTypeMapping {
    public static final int[] $SwitchMap$au$com$cheq$network$auth$AccountManager$TokenType;

    static {
        int[] is = new int[AccountManager.TokenType.values().length];
        try {
            is[AccountManager.TokenType.FIREBASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountManager.TokenType.BASIQ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$network$auth$AccountManager$TokenType = is;
    }
}
