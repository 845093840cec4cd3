/*
 * Shows the PayTo promo screen on a shared toolbar layout. When the binding is created, it
 * emboldens marked segments of the message and title texts and turns the footer's learn-more
 * phrase into a link. It also removes the toolbar navigation icon and passes the close, footer and
 * action-button click streams to their action objects, each built with this fragment. The private
 * extension properties at the end give the generic binding views screen-specific names, and only
 * this file can see them.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.ResourceIds
import app.databinding2.ToolbarBaseBinding
import strings.resolve
import ui.linkify
import strings.highlight
import viewevents.clicks

class PayToInfoPromoScreenFragment : BaseScreenFragment<ToolbarBaseBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_INFO_SCREEN_PROMO
    /**
     * The loading config is tied to the view with id button_start, so only that button takes the
     * loading state.
     */
    override val components: List<DeferredBinder> = listOf(ViewLoadingConfig(payToStartButton, ResourceIds.buttonLoadingState, listOf(R.id.button_start)))
    override val layoutId: Int = R.layout.fragment_payto_info_promo_screen

    override fun onBindingCreated(binding: ToolbarBaseBinding) {
        with(binding) {
            // bold the marked segment in each text view
            messageText.text =
                messageText.text.highlight(getString(R.string.the_old_way_embolden_segment))
            titleText.text =
                titleText.text.highlight(getString(R.string.the_new_way_embolden_segment))
            val learnMoreText = R.string.label_learn_more
            sectionLearnMore.text.highlight(learnMoreText.resolve())
            // The false argument goes to linkify unchanged; the learn-more string is resolved once
            // for each call.
            sectionLearnMore.linkify(arrayOf<CharSequence>(learnMoreText.resolve()), false)

            // With the icon set to null, the toolbar shows no back arrow, so the close icon is the
            // only exit drawn on this screen.
            toolbar.navigationIcon = null

            launchCollect(PayToPromoScreenRefreshAction(this@PayToInfoPromoScreenFragment, null), btnClose.clicks())


            launchCollect(PayToPromoLearnMoreAction(this@PayToInfoPromoScreenFragment, null), sectionLearnMore.clicks())

            launchCollect(PayToPromoGetStartedAction(this@PayToInfoPromoScreenFragment, null), buttonStart.clicks())
        }
    }

}

/**
 * These aliases give the generic binding's footer, icon and action views the roles they play on
 * this screen.
 */
private val ToolbarBaseBinding.sectionLearnMore get() = footerText
private val ToolbarBaseBinding.btnClose get() = iconView
private val ToolbarBaseBinding.buttonStart get() = actionButton
