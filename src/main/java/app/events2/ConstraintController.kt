/*
 * Links a constraint tracker to two checks of type T: whether a WorkSpec requires this constraint,
 * and whether a tracked value blocks it.
 */
package app.events2

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

abstract class ConstraintController<T>(@JvmField val tracker: ConstraintTracker<*>) {

    /** Code reported for this kind of constraint. */
    abstract val reason: Int

    abstract fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean

    abstract fun isConstrained(value: T): Boolean
}
