/*
 * Fills, at class load, the table that a switch on AuthenticationManager.ResetPasswordResult
 * indexes by ordinal, numbering Success through Unknown as cases 1 to 5; a constant not listed
 * keeps 0 and takes the switch's default.
 */
package app.loggedout;

import au.com.valbetec.arch.auth.AuthenticationManager;

// Lookup table from ResetPasswordResult ordinals to switch case numbers.
public abstract class ResetPasswordResultMapping {
    public static final int[] $SwitchMap$au$com$cheq$arch$auth$AuthenticationManager$ResetPasswordResult;

    static {
        int[] is = new int[AuthenticationManager.ResetPasswordResult.values().length];
        // Each lookup sits in its own try, so a constant absent from the enum at run time raises a
        // NoSuchFieldError that is swallowed, leaving that slot at 0 and the others filled.
        try {
            is[AuthenticationManager.ResetPasswordResult.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthenticationManager.ResetPasswordResult.MalformedCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthenticationManager.ResetPasswordResult.InvalidUser.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthenticationManager.ResetPasswordResult.WeakPassword.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthenticationManager.ResetPasswordResult.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$arch$auth$AuthenticationManager$ResetPasswordResult = is;
    }
}
