package app.bank.linking;

/**
 * Like Identifiable, but the identifier is untyped.
 */
public interface AnyIdentifiable {
    public Object getIdentifier();
}
