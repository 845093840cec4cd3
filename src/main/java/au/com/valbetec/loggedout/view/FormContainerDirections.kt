package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationContainerFragmentArgs
import au.com.valbetec.loggedout.BuFlowStartPoint
import au.com.valbetec.loggedout.FlowStartPoint

/**
 * Navigation entry points from the ad carousel into the form containers.
 */
object FormContainerDirections {
    /**
     * The start point is passed through unchanged as the only argument.
     */
    fun toFormContainer(flowStartPoint: FlowStartPoint): NavDirections =
        AdCarouselFragmentDirections.FragmentAdCarouselToFragmentFormContainer(flowStartPoint)

    /** From the form container to the backup forms at [startPoint], for [emailAddress] (its code sent at [entryInstant]). */
    fun toFormContainerDirections(startPoint: BuFlowStartPoint, emailAddress: String, entryInstant: Long): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.fragment_form_container_to_fragment_form_container_bu
            override val arguments: Bundle =
                EmailRegistrationContainerFragmentArgs(startPoint, emailAddress, entryInstant).toBundle()
        }

    // Opens the Bu form with an empty email and no id
    fun toFormContainerBu(flowStartPointBu: BuFlowStartPoint): NavDirections =
        AdCarouselFragmentDirections.FragmentAdCarouselToFragmentFormContainerBu(
            flowStartPointBu,
            "",
            0L
        )
}
