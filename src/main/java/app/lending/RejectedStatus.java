/*
 * Represents the rejected loan status as a single shared value whose text form is Rejected.
 */
package app.lending;

public final class RejectedStatus implements LoanStatus {
    public static final RejectedStatus INSTANCE = new RejectedStatus();

    /**
     * Every RejectedStatus equals every other, which keeps the fixed hash code below consistent
     * with equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RejectedStatus)) {
            return false;
        }
        RejectedStatus rejectedStatus = (RejectedStatus) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1273763880;
    }

    @Override
    public final String toString() {
        return "Rejected";
    }
}
