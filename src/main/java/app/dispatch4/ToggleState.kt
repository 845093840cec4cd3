/*
 * Gives subclasses an isRunning value created from false, plus an abstract evaluate.
 */
package app.dispatch4

abstract class ToggleState {
    val isRunning = kotlin.jvm.internal.p_2.Z0(false)
    abstract fun evaluate(): Any?
}
