/*
 * Member-less refinement of ReferredState, taken by three TypeSystem bound getters.
 */
package types.inference;

public interface ParameterizedBound extends ReferredState {
}
