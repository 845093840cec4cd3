package au.com.valbetec.loggedout.view

import analytics2.EnumHelpers
import au.com.valbetec.R
import au.com.valbetec.loggedout.IndexedFlow
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.oblavia.ViewLayoutAdjuster
import app.flow2.BaseScreenFragment
import fragmentargs.DirectiveArgumentLazy
import kotlinx.coroutines.flow.distinctUntilChanged
import listeners.BankLogoProgressSwitchMapCoroutine
import loggedout.SignupViewModel
import app.screencontrol.AbstractAdScreenControlBinding

/**
 * One page of the logged-out ad carousel, chosen by the pageIndex fragment argument.
 */
class AdContentFragment : BaseScreenFragment<AbstractAdScreenControlBinding, SignupViewModel, LoggedOutViewModel.State>() {
    override val pages: List<AdCarouselItem> = emptyList()
    override val layoutId: Int get() = R.layout.ad_content_fragment
    override val viewModel by navigationGraphViewModel(R.id.nav_loggedout)

    private val pageIndex: Int by DirectiveArgumentLazy()

    override fun onBindingCreated(binding: AbstractAdScreenControlBinding) {
        binding.image.addOnLayoutChangeListener(ViewLayoutAdjuster(binding, 4))

        val components = viewModel.state.adCarouselItems

        // An out-of-range pageIndex is rethrown as IllegalArgumentException, so a bad argument
        // fails at bind time.
        val carouselItem = try {
            components[pageIndex]
        } catch (exception: IndexOutOfBoundsException) {
            throw IllegalArgumentException("Ad content only has 3 pages!")
        }

        binding.text.text = EnumHelpers.getString(carouselItem.textResId)
        val imageResId = carouselItem.imageResId

        binding.image.setOnClickListener(BankLogoProgressSwitchMapCoroutine(4, carouselItem, this))

        // distinctUntilChanged keeps the collector from re-running on state changes that leave the
        // derived value unchanged.
        val isCurrentPageFlow = IndexedFlow(viewModel.stateFlow, 3).distinctUntilChanged()

        val firstCollector = FirstFlowCollector(binding)
        collectFlowWithHandler(firstCollector, isCurrentPageFlow)

        val secondCollector = SecondFlowCollector(binding, imageResId)
        // As a layout listener this runs on every layout of the image, not once.
        binding.image.addOnLayoutChangeListener(secondCollector)
    }
}
