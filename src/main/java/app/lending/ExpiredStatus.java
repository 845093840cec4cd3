/*
 * Represents the expired loan status as a single shared value whose text form is Expired.
 */
package app.lending;

public final class ExpiredStatus implements LoanStatus {
    public static final ExpiredStatus INSTANCE = new ExpiredStatus();

    /**
     * Any ExpiredStatus equals any other, so the fixed hash code below keeps equals and hashCode
     * consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpiredStatus)) {
            return false;
        }
        ExpiredStatus expiredStatus = (ExpiredStatus) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1746337653;
    }

    @Override
    public final String toString() {
        return "Expired";
    }
}
