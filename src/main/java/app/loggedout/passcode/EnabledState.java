/*
 * Passcode state for the enabled case, carrying the number of attempts left.
 */
package app.loggedout.passcode;

public final class EnabledState implements PasscodeState {
    public final int remainingAttempts;

    public EnabledState(int remainingAttempts) {
        this.remainingAttempts = remainingAttempts;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EnabledState) && this.remainingAttempts == ((EnabledState) obj).remainingAttempts;
        }
        return true;
    }

    public final int hashCode() {
        // The count itself is the hash, e.g. 3 attempts hash to 3, which matches equals, since
        // equals compares only this count.
        return this.remainingAttempts;
    }

    public final String toString() {
        return "Enabled(remainingAttempts=" + this.remainingAttempts + ")";
    }
}
