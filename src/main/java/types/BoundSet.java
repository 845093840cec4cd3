package types;

/**
 * Marker interface with no members: the incorporated bounds of a parameterized bound in the type model of types.inference.TypeSystem, which
 * uses it only as a parameter or result type. Written from that interface.
 */
public interface BoundSet {
}
