package clock

/** The wall clock, in milliseconds. [kind] is kept as the creator gives it. */
class ClockProvider(val kind: Int) {
    fun now(): Long = System.currentTimeMillis()
}
