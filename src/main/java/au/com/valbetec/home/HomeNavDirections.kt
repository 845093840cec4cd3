/*
 * Gathers the home container's outgoing navigation actions in one object. Each method passes its
 * arguments unchanged to the matching HomeContainerFragmentDirections action factory and returns
 * the resulting NavDirections for a NavController to follow.
 */
package au.com.valbetec.home

import androidx.navigation.NavDirections
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product

object HomeNavDirections {
    fun toEligibilityContainer(
        eligibilityMilestone: EligibilityMilestone,
        product: Product
    ): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentHomeToFragmentEligibilityContainer(eligibilityMilestone, product)
    }

    fun toLendingFeedback(rating: FeedbackRating): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentHomeToFragmentLendingFeedback(rating)
    }

    fun toMainTour(identifier: String): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentHomeToFragmentMainTour(identifier)
    }

    /**
     * The three strings share a type and are passed by position, so swapping workflowId,
     * componentId or email would still compile but would deliver the wrong arguments.
     */
    fun toVerification(
        workflowId: String,
        componentId: String,
        email: String
    ): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentHomeToFragmentVerification(
            workflowId,
            componentId,
            email
        )
    }

    /**
     * The three PayTo methods take the same response and differ only in which destination action
     * they build.
     */
    fun toPaytoAgreementActivated(payToAgreementResponse: PayToUserAgreementResponse): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentPaytoInfoAgreementActiivated(payToAgreementResponse)
    }

    fun toPaytoBankInstructions(payToAgreementResponse: PayToUserAgreementResponse): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentPaytoInfoBankInstructions(payToAgreementResponse)
    }

    fun toPaytoReviewAgreement(payToAgreementResponse: PayToUserAgreementResponse): NavDirections {
        return HomeContainerFragmentDirections.actionFragmentPaytoInfoReviewAgreement(payToAgreementResponse)
    }
}
