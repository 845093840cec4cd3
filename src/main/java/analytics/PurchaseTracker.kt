/*
 * Holds the purchase event names and a check that allows tracking only when three conditions hold.
 */
package analytics

import util.StringUtils
import styles.FieldStyle
import settings.TrackingSettings

abstract class PurchaseTracker {

    companion object {

        val purchaseEvents = setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

        fun isTrackingAllowed() = !TrackingSettings.isTrackingLimited(TrackingSettings.context()) && !FieldStyle.isRestricted() && if (StringUtils.availableCache == null) {
            // The lookup runs only while the cache is null; afterwards its stored boolean is
            // reused.
            StringUtils.availableCache = StringUtils.lookup(TrackingSettings.context()) !=
                    null
            StringUtils.availableCache ?: false
        } else StringUtils.availableCache ?: false
    }

}
