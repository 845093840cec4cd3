package types;

/**
 * Marker interface with no members: a set of types (canonical form, join, classifier, component) in the type model of types.inference.TypeSystem, which
 * uses it only as a parameter or result type. Written from that interface.
 */
public interface TypeSet {
}
