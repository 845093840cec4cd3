/*
 * One class handles several constraint kinds, chosen by an integer type fixed at construction, and
 * every method switches on that type. isWorkSpecConstrained reports whether a WorkSpec asks for
 * the kind. isConstrained casts the tracked value to Boolean or NetworkState and delegates to the
 * flag or network check.
 */
package app.events2

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType

/**
 * Controller for several constraint kinds, selected by [type]:
 * 0 charging, 1 battery not low, 2 network connected, 3 network unmetered, 4 storage not low.
 */
class ConstraintTypeController : ConstraintController<Any> {
    @JvmField
    val type: Int

    override val reason: Int

    /**
     * This constructor fixes type 1 with reason 5. The other constructor maps types 2 and 3 to 7
     * and 4 to 9, and every other type, including 1, to 6.
     */
    constructor(tracker: BatteryNotLowTracker) : super(tracker) {
        type = 1
        reason = 5
    }

    constructor(tracker: ConstraintTracker<*>, type: Int) : super(tracker) {
        this.type = type
        reason =
            when (type) {
                2 -> 7
                3 -> 7
                4 -> 9
                else -> 6
            }
    }

    /**
     * Any type outside 0 to 3 is treated as storage not low.
     */
    override fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean =
        when (type) {
            0 -> workSpec.constraints.requiresCharging()
            1 -> workSpec.constraints.requiresBatteryNotLow()
            2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> {
                // UNMETERED matches at every API level, while TEMPORARILY_UNMETERED matches only
                // from SDK 30. Below 30 such a WorkSpec returns false.
                val networkType = workSpec.constraints.requiredNetworkType
                networkType == NetworkType.UNMETERED ||
                    (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
            }
            else -> workSpec.constraints.requiresStorageNotLow()
        }

    /**
     * The cast follows the type, so a value of the wrong class fails, for example a Boolean for
     * type 2.
     */
    override fun isConstrained(value: Any): Boolean =
        when (type) {
            0 -> isConstrainedByFlag(value as Boolean)
            1 -> isConstrainedByFlag(value as Boolean)
            2 -> isConstrainedByNetwork(value as NetworkState)
            3 -> isConstrainedByNetwork(value as NetworkState)
            else -> isConstrainedByFlag(value as Boolean)
        }

    /**
     * For type 2 on SDK 26 and later, a network that is connected but not validated counts as
     * constrained. Other types, meaning type 3 here, are constrained when disconnected or metered.
     */
    fun isConstrainedByNetwork(value: NetworkState): Boolean =
        when (type) {
            2 ->
                if (Build.VERSION.SDK_INT >= 26) {
                    !value.isConnected || !value.isValidated
                } else {
                    !value.isConnected
                }
            else -> !value.isConnected || value.isMetered
        }

    /**
     * Every branch negates the flag. A false value, such as not charging, battery low or storage
     * low, means the work is constrained.
     */
    fun isConstrainedByFlag(value: Boolean): Boolean =
        when (type) {
            0 -> !value
            1 -> !value
            else -> !value
        }
}
