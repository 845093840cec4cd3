package app.settings

import androidx.fragment.app.FragmentManager
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import content.DialogContents
import dialog.showCustom
import app.flow2.BaseScreenFragment
import flow.DialogBuilder
import app.bank.linking.TypedIdentifiable
import presentation.DialogFlow

object FlowHelpers {
    @JvmStatic
    fun DialogBuilder.showKycFlow(fragment: BaseScreenFragment, fragmentManager: FragmentManager): DialogFlow =
        buildCustom(DialogContents.KYC).create().showCustom(fragmentManager, KycDispatchFunction(fragment, 20))

    @JvmStatic
    fun DialogBuilder.showHtmlContent(htmlContent: String, fragmentManager: FragmentManager, TypedIdentifiable: TypedIdentifiable?): DialogFlow =
        buildCustom(KycDispatchFunction(TypedIdentifiable, 21)).create().showCustom(fragmentManager) {
            // The HTML is set inside the setup block that showCustom runs.
            this.htmlContent = htmlContent
        }
}
