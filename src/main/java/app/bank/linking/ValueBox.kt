package app.bank.linking

/**
 * Two boxes are equal when their values are equal, and two empty boxes are equal.
 */
class ValueBox<T>(var value: T?) {
    /** Takes the value out: the first read gets it, later reads get null (a one-shot event). */
    fun get(): T? = value.also { value = null }

    /** Empties the box. */
    fun clear() { value = null }

    override fun equals(other: Any?): Boolean {
        return other is ValueBox<*> && value == other.value
    }

    override fun hashCode(): Int {
        val innerValue = value
        val result = 31 * (innerValue?.hashCode() ?: 0)
        return result + (innerValue?.hashCode() ?: 0)
    }
}
