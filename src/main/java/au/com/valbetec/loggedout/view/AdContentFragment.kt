/*
 * Shows one page of the logged-out ad carousel. It reads the page index from the fragment
 * arguments and looks up that item in the carousel list of a view model scoped to the
 * nav_loggedout graph, so every page shares one state. It then binds the item's text and image and
 * follows the carousel's background colour stream. Tapping the image navigates only when the item
 * is clickable. newInstance puts the index into the arguments before the fragment is used.
 */
package au.com.valbetec.loggedout.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import au.com.valbetec.R
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.loggedout.SignupViewModel
import app.screencontrol.AbstractAdScreenControlBinding
import kotlinx.coroutines.flow.map

/**
 * One page of the logged-out ad carousel, chosen by the pageIndex fragment argument.
 */
class AdContentFragment : BaseScreenFragment<AbstractAdScreenControlBinding, SignupViewModel, LoggedOutViewModel.State>() {
    override val components: List<DeferredBinder> = emptyList()
    override val layoutId: Int get() = R.layout.ad_content_fragment
    override val viewModel: SignupViewModel by viewModelLazy(R.id.nav_loggedout)

    /**
     * The value is read once, on first use in onBindingCreated, after the arguments are set.
     * Bundle.getInt returns 0 when the key is missing, so a fragment made without newInstance
     * shows the first item.
     */
    private val pageIndex: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_PAGE_INDEX) }

    override fun onBindingCreated(binding: AbstractAdScreenControlBinding) {
        val components = viewModel.state.adCarouselItems

        // Any index outside the list, negative or too large, is rethrown as
        // IllegalArgumentException. For example, pageIndex 3 on a three-item list fails here.
        val carouselItem = try {
            components[pageIndex]
        } catch (exception: IndexOutOfBoundsException) {
            throw IllegalArgumentException("Ad content only has 3 pages!")
        }

        binding.text.setText(carouselItem.textResId)
        val imageResId = carouselItem.imageResId
        binding.image.setImageResource(imageResId)
        // The page's overlay takes the carousel's background colour as it blends.
        collectFlowWithCollector(AdCarouselBackgroundCoroutine(binding, null), viewModel.stateFlow().map { it.currentAdBackgroundColor })

        // A clickable page opens the pay-advance agreement.
        binding.image.setOnClickListener {
            // The listener is set on every page and the flag is checked at tap time, so a tap on a
            // non-clickable page does nothing.
            if (carouselItem.isClickable) {
                findNavController().navigate(R.id.fragment_ad_carousel_to_fragment_pay_advance_agreement)
            }
        }
    }

    companion object {
        private const val ARG_PAGE_INDEX = "pageIndex"

        /**
         * apply sets the arguments before the instance is returned, so the lazy pageIndex can read
         * them later.
         */
        fun newInstance(pageIndex: Int) = AdContentFragment().apply { arguments = bundleOf(ARG_PAGE_INDEX to pageIndex) }
    }
}
