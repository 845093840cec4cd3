/*
 * Reuses the promo-input layout as a feedback form. On binding it swaps the heading, body, button
 * and hint texts for feedback strings. Each apply-button tap builds a SubmitFeedbackCoroutine from
 * this page and the binding. The rating comes in as navigation args.
 */
package au.com.valbetec.home.lending

import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.databinding2.PromoInputBaseBinding
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.SubmitFeedbackCoroutine
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import resources.StringResources
import viewevents.clicks

class LendingFeedbackPage :
    BaseScreenFragment<PromoInputBaseBinding, CashOutViewModel, LendingDashboardState>() {

    override val layoutId: Int = R.layout.fragment_generic_feedback
    override val components = listOf(
        ToolbarScreen(),
        DefaultDialogScreen()
    )

    override fun onBindingCreated(binding: PromoInputBaseBinding) {
        with(binding) {
            addPromoButton.text = StringResources.text(R.string.label_how_can_we_improve)
            enterPromoText.text = StringResources.text(R.string.msg_how_can_we_improve_base)
            applyButton.text = StringResources.text(R.string.button_send_feedback)
            promoInputLayout.hint = StringResources.text(R.string.type_here)

            // The click's Unit value is ignored; a fresh SubmitFeedbackCoroutine is built on each
            // tap.
            launchCollect({ _: Unit -> SubmitFeedbackCoroutine(this@LendingFeedbackPage, binding) }, applyButton.clicks())
        }
    }

    /**
     * Scoped to nav_main, unlike LendingBlockerPage's nav_home scope, so it gets that graph's
     * CashOutViewModel.
     */
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_main)

    val args by navArgs<LendingFeedbackPageArgs>()
}
