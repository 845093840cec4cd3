/*
 * Represents the pending disbursement loan status as a single shared value whose text form is
 * PendingDisbursement.
 */
package app.lending;

public final class PendingDisbursementStatus implements LoanStatus {
    public static final PendingDisbursementStatus INSTANCE = new PendingDisbursementStatus();

    /**
     * Treats every PendingDisbursementStatus as equal, matching the constant hash code below, so a
     * set or map holds at most one of them.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingDisbursementStatus)) {
            return false;
        }
        PendingDisbursementStatus pendingDisbursementStatus = (PendingDisbursementStatus) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1139118914;
    }

    @Override
    public final String toString() {
        return "PendingDisbursement";
    }
}
