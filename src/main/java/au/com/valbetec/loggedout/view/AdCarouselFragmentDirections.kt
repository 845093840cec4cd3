/*
 * Holds AdCarouselFragment's two NavDirections as data classes. Each has a fixed action id and
 * builds its Bundle anew on every read of arguments, from the class's own fields.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.BuFlowStartPoint
import au.com.valbetec.loggedout.FlowStartPoint

/** AdCarouselFragment's actions in nav_loggedout, as Safe Args writes them. */
class AdCarouselFragmentDirections private constructor() {
    data class FragmentAdCarouselToFragmentFormContainer(val flowStartPoint: FlowStartPoint) : NavDirections {
        override val actionId: Int = R.id.fragment_ad_carousel_to_fragment_form_container
        /**
         * A getter, so every read returns a new Bundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("flowStartPoint", flowStartPoint) }
    }

    /**
     * Email defaults to an empty string and the timestamp to zero when the caller gives neither.
     */
    data class FragmentAdCarouselToFragmentFormContainerBu(
        val flowStartPointBu: BuFlowStartPoint,
        val email: String = "",
        val lastVerificationTimestamp: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.fragment_ad_carousel_to_fragment_form_container_bu
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("flowStartPointBu", flowStartPointBu)
                // The defaults are written too, so the destination always finds both keys.
                putString("email", email)
                putLong("lastVerificationTimestamp", lastVerificationTimestamp)
            }
    }
}
