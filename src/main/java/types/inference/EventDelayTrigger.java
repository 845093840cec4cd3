package types.inference;

/**
 * Marker interface with no members: a type's argument list, as TypeSystem takes it
 * (getArgumentAt, countArguments, asArgumentList) and TypedArrayList is one. Written from those
 * users.
 */
public interface EventDelayTrigger {
}
