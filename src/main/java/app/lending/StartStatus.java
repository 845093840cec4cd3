/*
 * Represents the start loan status as a single shared value whose text form is Start.
 */
package app.lending;

public final class StartStatus implements LoanStatus {
    public static final StartStatus INSTANCE = new StartStatus();

    /**
     * Every StartStatus equals every other, which keeps the fixed hash code below consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartStatus)) {
            return false;
        }
        StartStatus startStatus = (StartStatus) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1343209656;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
