/*
 * Singleton passcode state for the disabled case; every DisabledState equals every other, hashes
 * to one fixed constant and prints as Disabled.
 */
package app.loggedout.passcode;

public final class DisabledState implements PasscodeState {
    public static final DisabledState INSTANCE = new DisabledState();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DisabledState) && true;
        }
        return true;
    }

    public final int hashCode() {
        return 1571650308;
    }

    public final String toString() {
        return "Disabled";
    }
}
