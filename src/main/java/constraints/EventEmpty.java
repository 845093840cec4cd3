package constraints;

/** The constraints are met (the other result is {@link ConstraintsNotMet}). */
public final class EventEmpty extends EventResult {
    public static final EventEmpty INSTANCE = new EventEmpty();

    private EventEmpty() {
    }

    public String toString() {
        return "ConstraintsMet";
    }
}
