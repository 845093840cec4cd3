/*
 * Handles work that requires a NOT_ROAMING network. From API 24, the work is blocked when the
 * network is disconnected or roaming. On older levels only connection is checked, and a debug line
 * is logged each time.
 */
package app.events2

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType
import app.work.TagLogger

/**
 * Controller for work that requires a network that is not roaming.
 */
class NetworkNotRoamingController(tracker: ConstraintTracker<*>) :
    ConstraintController<NetworkState>(tracker) {
    override val reason: Int = 7

    override fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    override fun isConstrained(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, a connected but roaming network gives false || true, which is true, so
            // the work is constrained.
            !value.isConnected || !value.isNotRoaming
        } else {
            TagLogger.get().debug(
                TAG,
                "Not-roaming network constraint is not supported before API 24, only checking for connected state."
            )
            !value.isConnected
        }
    }

    companion object {
        /**
         * This is the log tag for the pre-24 debug message.
         */
        @JvmField
        val TAG: String =
            TagLogger.createTag("NetworkNotRoamingCtrlr")
    }
}
