package types;

/**
 * Marker interface with no members: one argument of a type, the element TypedArrayList holds and
 * TypeSystem's getArgumentAt/getParameter return. Written from those users.
 */
public interface Type {
}
