/*
 * Collects navigation actions from four graph direction objects (NavOblaViaDirections,
 * NavEligibilityFormsDirections, NavHomeDirections, NavMainDirections) behind one class. Callers
 * ask it for a NavDirections without knowing which graph defines the action. The companion methods
 * forward their arguments unchanged and add nothing. The app context and resources come from
 * whatever MyApplication.appContext holds at call time. An instance carries only kind, and kind
 * decides which graph's one-argument webview action createNavWebview returns.
 */
package au.com.valbetec

import android.content.Context
import android.content.res.Resources

import androidx.navigation.NavDirections

import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import au.com.valbetec.home.lending.eligibility.overview.Product



/**
 * kind is a public mutable field for Java callers, so changing it after construction changes what
 * createNavWebview returns. The primary constructor stores any value as given, so a kind such as
 * -1 or 9 also takes the eligibility forms branch.
 */
class GlobalNavDirections(@JvmField var kind:Int) {
    companion object {
        /**
         * Returns the context held by MyApplication at the time of the call, so it reflects any
         * later change to that property.
         */
        @JvmStatic
        fun getAppContext():Context = MyApplication.appContext
        @JvmStatic
        fun getAppResources():Resources = MyApplication.appContext.resources

        @JvmStatic
        fun actionGlobalBanksLoginWebview(url: String) = NavOblaViaDirections.actionGlobalBanksLoginWebview(url)
        @JvmStatic
        fun actionGlobalFragmentIxlaRexQuestion(question: String, response: String) = NavOblaViaDirections.actionGlobalFragmentIxlaRexQuestion(question, response)
        @JvmStatic
        fun actionGlobalFragmentConsentRevokedBlockerPage(blockerType: DeclineReason) = NavHomeDirections.actionGlobalFragmentConsentRevokedBlockerPage(blockerType)



        /**
         * These eligibility form actions take no arguments, so each returned NavDirections
         * identifies only the action.
         */
        @JvmStatic
        fun actionGlobalEmploymentDetails() = NavEligibilityFormsDirections.actionGlobalEmploymentDetails()
        @JvmStatic
        fun actionGlobalBankForm() = NavEligibilityFormsDirections.actionGlobalBankForm()
        @JvmStatic
        fun actionGlobalBankConfirmation() = NavEligibilityFormsDirections.actionGlobalBankConfirmation()
        @JvmStatic
        fun actionGlobalKycDocumentSelection() = NavEligibilityFormsDirections.actionGlobalKycDocumentSelection()
        @JvmStatic
        fun actionGlobalKycDriversLicenceStateSelection() = NavEligibilityFormsDirections.actionGlobalKycDriversLicenceStateSelection()
        @JvmStatic
        fun actionGlobalKycPassportDetails() = NavEligibilityFormsDirections.actionGlobalKycPassportDetails()
        @JvmStatic
        fun actionGlobalKycMedicareDetails() = NavEligibilityFormsDirections.actionGlobalKycMedicareDetails()

        @JvmStatic
        fun actionGlobalKycPersonalDetails(idType: KycDocumentType) = NavEligibilityFormsDirections.actionGlobalKycPersonalDetails(idType)

        @JvmStatic
        fun actionGlobalKycAddress(milestone: EligibilityMilestone) = NavEligibilityFormsDirections.actionGlobalKycAddress(milestone)
        @JvmStatic
        fun actionGlobalTourToFragmentEligibility(milestone: EligibilityMilestone,product:Product) = NavMainDirections.actionGlobalTourToFragmentEligibility(milestone,product)
        @JvmStatic
        fun actionGlobalTourToNavOblaVia(userIntent: UserOblaViaIntent,source: OblaViaSource,product:Product) = NavMainDirections.actionGlobalTourToNavOblaVia(userIntent,source,product)
        /**
         * Forwards to the three-argument webview action of the main graph, which is separate from
         * the one-argument webview actions chosen in createNavWebview.
         */
        @JvmStatic
        fun actionGlobalNavWebviewWithTitle(url: String, title: String, showHeader: Boolean) = NavMainDirections.actionGlobalNavWebview( url,  title,  showHeader)
        @JvmStatic
        fun actionGlobalSummary(summaryType:KycDocumentType)=NavEligibilityFormsDirections.actionGlobalSummary(summaryType)
        @JvmStatic
        fun actionGlobalHomeToFragmentEligibility(milestone: EligibilityMilestone,product:Product) =NavMainDirections.actionGlobalHomeToFragmentEligibility(milestone, product)
        @JvmStatic
        fun actionGlobalFragmentLendingDashboard() = NavHomeDirections.actionGlobalFragmentLendingDashboard()
        @JvmStatic
        fun actionGlobalFragmentEligibilityKycLoading() = NavHomeDirections.actionGlobalFragmentEligibilityKycLoading()
        @JvmStatic
        fun actionGlobalNavigateToInsightSpending() = NavHomeDirections.actionGlobalNavigateToInsightSpending()

        fun actionGlobalNavigateToInsightBudgeting(categories: Array<String>) = NavHomeDirections.actionGlobalNavigateToInsightBudgeting(categories)

        fun actionGlobalNavigateToInsightCategorySelection() = NavMainDirections.actionGlobalNavigateToInsightCategorySelection()
        @JvmStatic
        fun actionGlobalNavigateToCashOutSplash() = NavHomeDirections.actionGlobalNavigateToCashOutSplash()
        @JvmStatic
        fun actionGlobalNavigateToBrivizo() = NavMainDirections.actionGlobalNavigateToBrivizo()

    }

    // Kinds outside 1..5 fall back to 0
    constructor(id:Int, type: Int) : this(if (id in 1..5) id else 0)

    // Kind 0 uses the bank linking graph, any other kind the eligibility forms graph
    fun createNavWebview(url:String): NavDirections {
        // With the two-argument constructor, GlobalNavDirections(7, 1) clamps kind to 0 and
        // returns the bank-linking graph's action. GlobalNavDirections(3, 1) keeps kind 3 and
        // returns the eligibility forms graph's action; the second argument never affects the
        // result.
        return when(kind) {
            0->NavOblaViaDirections.actionGlobalNavWebview(url)
            else->NavEligibilityFormsDirections.actionGlobalNavWebview(url)
        }
    }
}
