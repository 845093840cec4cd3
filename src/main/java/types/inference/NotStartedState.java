package types.inference;

/**
 * Marker interface with no members: a type in the type model of types.inference.TypeSystem, which
 * uses it only as a parameter or result type. Written from that interface.
 */
public interface NotStartedState {
}
