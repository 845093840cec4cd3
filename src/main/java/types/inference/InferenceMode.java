/*
 * Three constants with no data; TypeSystem.getConstraints returns one of them.
 */
package types.inference;

public enum InferenceMode {

    FOR_SUBTYPING,

    FOR_INCORPORATION,

    FROM_EXPRESSION
}
