/*
 * Immutable record of an id, a time and details, with a readable toString.
 */
package app.inbox

internal class DataPoint(val details: String, val dataId: Long, val time: Long) {

    override fun toString(): String {
        return "DataPoint(id=$dataId, time=$time, details='$details')"
    }
}
