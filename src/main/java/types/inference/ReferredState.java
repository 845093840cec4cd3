package types.inference;

/**
 * Marker interface with no members: the root of the type model's markers (a type, a bound).
 */
public interface ReferredState {
}
