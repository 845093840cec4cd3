package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.ViewTargetBinder
import app.databinding2.ToolbarBaseBinding
import keys.ItemKey
import textutils.asStringResource
import textutils.bindSegments
import textutils.emboldenSegments
import viewflows.clicks

/**
 * Promo screen for PayTo. Every button sends a view model action carrying screenRoute, so the view
 * model knows which screen the action came from.
 */
class PayToInfoPromoScreenFragment : BaseScreenFragment<ToolbarBaseBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by viewModelDelegate()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_INFO_SCREEN_PROMO
    override val adapterItems: List<ViewTargetBinder> = listOf(ViewTargetBinder(ItemKey.PAYTO_INFO_PROMO))
    override val layoutId: Int = R.layout.fragment_payto_info_promo_screen

    override fun onBindingCreated(binding: ToolbarBaseBinding) {
        with(binding) {
            // bold the marked segment in each text view
            messageText.text =
                messageText.text.emboldenSegments(getString(R.string.the_old_way_embolden_segment))
            titleText.text =
                titleText.text.emboldenSegments(getString(R.string.the_new_way_embolden_segment))
            val learnMoreText = R.string.label_learn_more
            sectionLearnMore.text.emboldenSegments(learnMoreText.asStringResource())
            sectionLearnMore.bindSegments(arrayOf<CharSequence>(learnMoreText.asStringResource()), false)

            // Clears the toolbar's navigation icon. btnClose is the exit this screen binds, and it
            // sends a refresh action.
            toolbar.navigationIcon = null

            // Closing sends a refresh action rather than a plain close.
            btnClose.clicks().collectWith {
                viewModel.perform(PayToPromoScreenRefreshAction(screenRoute))
            }


            sectionLearnMore.clicks().collectWith {
                viewModel.perform(PayToPromoLearnMoreAction(screenRoute))
            }

            buttonStart.clicks().collectWith {
                viewModel.perform(
                    PayToPromoGetStartedAction(screenRoute)
                )
            }
        }
    }

}
