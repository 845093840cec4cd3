/*
 * Stores each Boolean in lastValue; returns currentValue's element if the Boolean is true and it
 * isn't fallback, else fallback.
 */
package app.facebook

import kotlin.jvm.internal.Ref

class BooleanSwitchCollector(
    val lastValue: Ref.ObjectRef<Any?>,
    val currentValue: Ref.ObjectRef<Any?>,
    val fallback: Any?,
) {
    public operator fun invoke(it: Boolean): Any? {
        this.lastValue.element = it
        return if ((this.currentValue.element != this.fallback) && it) this.currentValue.element else this.fallback
    }
}
