/*
 * Member-less refinement of BoundType, taken by TypeSystem methods such as isFinal.
 */
package types.inference;

public interface ClassTypeBound extends BoundType {
}
