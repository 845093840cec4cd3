/*
 * Member-less refinement of ReferredState; ClassTypeBound and TypeBound extend it.
 */
package types.inference;

public interface BoundType extends ReferredState {
}
