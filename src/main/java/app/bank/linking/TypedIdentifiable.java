package app.bank.linking;

/**
 * An identifier paired with a type string.
 */
public interface TypedIdentifiable {
    String getIdentifier();
    String getType();
}
