package constraints;

/**
 * What a constraints check gives: the constraints are met, or not met for a reason
 * ({@link ConstraintsNotMet}).
 */
public abstract class EventResult {
}
