/*
 * Immutable DataEvent carrying the outcome of a cash-out: whether it succeeded, the amount, and
 * whether a feedback form should be shown, with value equality over all three fields.
 */
package cashout;

import app.common.error.DataEvent;

public final class CashOutRequestedEvent extends DataEvent {

    public final boolean isSuccessful;
    public final int amount;
    public final boolean shouldShowFeedbackForm;

    public CashOutRequestedEvent(int amount, boolean isSuccessful, boolean shouldShowFeedbackForm) {
        this.isSuccessful = isSuccessful;
        this.amount = amount;
        this.shouldShowFeedbackForm = shouldShowFeedbackForm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof CashOutRequestedEvent)) {return false;}

        CashOutRequestedEvent event = (CashOutRequestedEvent) o;

        // The same three fields are compared here as hashCode mixes, so equal events always hash
        // alike.
        if (this.isSuccessful != event.isSuccessful) {return false;}
        if (this.amount != event.amount) {return false;}
        return this.shouldShowFeedbackForm == event.shouldShowFeedbackForm;
    }

    @Override
    public final int hashCode() {
        int isSuccessul = this.isSuccessful ? 1 : 0;
        // Booleans count as 1 or 0 with multiplier 31. For success, amount 50 and no form:
        // (1*31+50)*31+0 = 2511. Very large amounts wrap around in int arithmetic.
        int hashCode = (isSuccessul * 31) + this.amount;

        return (hashCode * 31) + (this.shouldShowFeedbackForm ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("CashOutRequestedGlobalEvent(isSuccessful=");
        result.append(this.isSuccessful);
        result.append(", amount=");
        result.append(this.amount);
        result.append(", shouldShowFeedbackForm=");
        result.append(this.shouldShowFeedbackForm);
        result.append(")");

        return result.toString();
    }
}
