/*
 * Represents the referred loan status as a single shared value whose text form is Referred.
 */
package app.lending;

public final class ReferredStatus implements LoanStatus {
    public static final ReferredStatus INSTANCE = new ReferredStatus();

    /**
     * Every ReferredStatus equals every other, which keeps the fixed hash code below consistent
     * with equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferredStatus)) {
            return false;
        }
        ReferredStatus referredStatus = (ReferredStatus) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1387835541;
    }

    @Override
    public final String toString() {
        return "Referred";
    }
}
