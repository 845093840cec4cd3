/*
 * Three product kinds; StateMachineContinuation keeps one in its kind field.
 */
package monitoring.types;

public enum ProductType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
