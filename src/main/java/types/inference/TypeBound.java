/*
 * Member-less refinement of BoundType; TypeSystem.getBoundOf takes it as its argument.
 */
package types.inference;

public interface TypeBound extends BoundType {
}
