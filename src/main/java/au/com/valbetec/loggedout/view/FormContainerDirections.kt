package au.com.valbetec.loggedout.view

import androidx.navigation.NavDirections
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

    // Opens the Bu form with an empty email and no id
    fun toFormContainerBu(flowStartPointBu: BuFlowStartPoint): NavDirections =
        AdCarouselFragmentDirections.FragmentAdCarouselToFragmentFormContainerBu(
            flowStartPointBu,
            "",
            0L
        )
}
