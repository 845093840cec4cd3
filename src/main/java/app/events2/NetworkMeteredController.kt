/*
 * Handles work that requires a METERED network. On API 26 and later, the work is blocked unless
 * the network is both connected and metered. Before that only connection is checked, and a debug
 * line is logged on each check.
 */
package app.events2

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType
import app.work.TagLogger

/**
 * Controller for work that requires a metered network.
 */
class NetworkMeteredController(tracker: ConstraintTracker<*>) :
    ConstraintController<NetworkState>(tracker) {
    override val reason: Int = 7

    override fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isConstrained(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, a connected unmetered network gives !(true && false), which is true, so
            // the work stays constrained.
            !(value.isConnected && value.isMetered)
        } else {
            TagLogger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            !value.isConnected
        }
    }

    companion object {
        /**
         * This is the log tag for the pre-26 debug message.
         */
        @JvmField
        val TAG: String =
            TagLogger.createTag("NetworkMeteredCtrlr")
    }
}
