package app.animation

import kotlin.jvm.internal.Lambda

// Kind 0 compares the argument with target; the other kinds take an index, ignore it and return target.
internal class EqualityFunction(private val target: Any?, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 1 and 2 still cast to Number before returning target, so a null or non-number argument
     * throws.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Uses equals, so a null value matches a null target.
            0 -> value == target
            1 -> {
                (value as Number).toInt()
                target
            }
            else -> {
                (value as Number).toInt()
                target
            }
        }
    }
}
