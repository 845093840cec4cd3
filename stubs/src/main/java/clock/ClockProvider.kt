// Stand-in for the SDK clock the copied SDK code reads the time from (app/background's token retries,
// ui/FailureWindow), not served by the registry: wall-clock milliseconds.
package clock

class ClockProvider(val kind: Int) {
    fun now(): Long = System.currentTimeMillis()
}
