package app.captured;

/**
 * Marker interface with no members: a type constructor (what fromNative converts) in the type model of types.inference.TypeSystem, which
 * uses it only as a parameter or result type. Written from that interface.
 */
public interface TypeConstructor {
}
