/*
 * Stores each value in latestValue and returns it only while flag's element equals true, otherwise
 * fallback.
 */
package app.facebook

import kotlin.jvm.internal.Ref

class ValueSelectCollector(
    val latestValue: Ref.ObjectRef<Any?>,
    val flag: Ref.ObjectRef<Any?>,
    val fallback: Any?,
) {
    public operator fun invoke(it: Any?): Any? {
        this.latestValue.element = it
        return if (this.flag.element != true) this.fallback else it
    }
}
