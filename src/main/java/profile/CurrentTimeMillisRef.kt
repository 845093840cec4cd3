package profile

/** Supplies the current wall-clock time in milliseconds. */
object CurrentTimeMillisRef : () -> Long {
    /**
     * Can jump or go backwards when the system clock is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
