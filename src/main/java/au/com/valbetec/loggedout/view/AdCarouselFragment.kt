/*
 * Shows the logged-out carousel of ad pages with create-account and login buttons. A timed pager
 * supplies three flows: the selected page, scroll progress and a page timer state. The page and
 * scroll collectors call applyGradientColor, which blends two entries of colorList and hands the
 * result to the shared view model. The root background is set only by the observer of the view
 * model's currentAdBackgroundColor. Both buttons log a CTA click and open the form container with
 * a different start point.
 */
package au.com.valbetec.loggedout.view

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.tracking.TrackingConstants
import au.com.valbetec.loggedout.tracking.TrackingEvents
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.view.FormContainerDirections
import app.loggedout.SignupViewModel
import au.com.valbetec.view.components.WindowModifierComponent
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import au.com.valbetec.view.custom.PageState
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.screencontrol.AbstractTimerPagerBinding
import viewevents.throttledClick
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AdCarouselFragment : BaseScreenFragment<AbstractTimerPagerBinding, SignupViewModel, LoggedOutViewModel.State>() {
    /**
     * Asks for light status bar styling while this screen is shown.
     */
    override val components: List<DeferredBinder> = listOf(WindowModifierComponent(StatusBarModifier.LIGHT))

    override val layoutId = R.layout.ad_carousel_fragment

    override val viewModel: SignupViewModel by viewModelLazy(R.id.nav_loggedout)

    /**
     * Indexed by page position, so its order must follow the pager's pages. It is lazy because
     * requireContext only works once the fragment is attached.
     */
    private val colorList by lazy {
        listOf(
            R.color.white,
            R.color.bluebird_10,
            R.color.pale_yellow_3,
            R.color.raven_2,
        ).map { ContextCompat.getColor(requireContext(), it) }
    }

    override fun onBindingCreated(binding: AbstractTimerPagerBinding) {
        super.onBindingCreated(binding)
        binding.apply {
            // Keeps up to three pages on each side built, so pages are not rebuilt while the timer
            // moves through them.
            timerPager.wrappedViewPager.offscreenPageLimit = 3

            timerPager.adapter = LoggedOutPagerAdapter(this@AdCarouselFragment)

            pagerControls.dotsIndicator.setViewPager2(timerPager.wrappedViewPager)

            // distinctUntilChanged skips repeated colours, so the root is repainted only when the
            // blended value actually changes.
            observe(
                { color -> root.setBackgroundColor(color) },
                viewModel
                    .stateFlow()
                    .map { it.currentAdBackgroundColor }
                    .distinctUntilChanged()
            )

            // Create account logs a CTA click named create_account, then opens the form container
            // at the REGISTER start point. throttledClick drops rapid repeat taps, which would
            // otherwise navigate twice.
            observe({
                val eventProperties =
                    mapOf(
                        TrackingConstants.Properties.CTA_NAME to "create_account"
                    )
                TrackingEvents.CTA_CLICKED.track(eventProperties)
                findNavController().navigate(FormContainerDirections.toFormContainer(FlowStartPoint.REGISTER))
            }, pagerControls.buttonCreateAccount.throttledClick())

            // Login logs its own CTA name and opens the form container at the LOGIN start point.
            observe({
                val eventProperties = mapOf(
                    TrackingConstants.Properties.CTA_NAME to "login"
                )
                TrackingEvents.CTA_CLICKED.track(eventProperties)

                findNavController().navigate(
                    FormContainerDirections.toFormContainer(
                        FlowStartPoint.LOGIN
                    )
                )
            }, pagerControls.buttonLogin.throttledClick())

            // Each selected page resets the blend to its own colour and reports its screen
            // (0 access your pay, 1 spending insights, 2 budgeting).
            collectFlowWithCollector(AdCarouselPageCoroutine(this@AdCarouselFragment, null), timerPager.currentPageFlow)
            // While the pager scrolls, the background blends into the next page's colour.
            collectFlowWithCollector(AdCarouselProgressCoroutine(this@AdCarouselFragment, null), timerPager.pageStateFlow)

            // Drives the dots indicator from the page timer. Started and InProgress pass the
            // timer's own progress, and only InProgress animates. Cancelled resets the dot to 0
            // and Finished fills it to 1.
            observe({ state ->
                when (state) {
                    is PageState.Started -> {
                        pagerControls.dotsIndicator.setProgress(state.progress, animate = false)
                    }
                    is PageState.InProgress -> {
                        pagerControls.dotsIndicator.setProgress(state.progress, animate = true)
                    }
                    is PageState.Cancelled -> {
                        pagerControls.dotsIndicator.setProgress(0f, animate = false)
                    }
                    is PageState.Finished -> {
                        pagerControls.dotsIndicator.setProgress(1f, animate = false)
                    }
                }
            }, timerPager.pageStateFlow())
        }
    }

    override fun onBindingDestroyed(binding: AbstractTimerPagerBinding) {
        // Drops the adapter, which holds this fragment, before the binding goes, so the pager does
        // not keep it alive past the view.
        binding.timerPager.adapter = null
        super.onBindingDestroyed(binding)
    }

    // Blends the colour of the given page into the next one by the scroll offset
    fun applyGradientColor(position: Int, positionOffset: Float) {
        // Throws if position is outside 0..3, because colorList has four entries.
        val startColor = colorList[position]
        val startRed = Color.red(startColor)
        val startGreen = Color.green(startColor)
        val startBlue = Color.blue(startColor)
        // The modulo wraps the last page back to the first colour: with four colours, position 3
        // blends toward index 0.
        val endColor = colorList[(position + 1) % colorList.size]
        // Each channel moves linearly from start to end by the offset. For example, a red of 200
        // going to 100 at offset 0.25 gives (100 - 200) * 0.25 + 200 = 175. toInt truncates any
        // fraction, and alpha stays 255 so the background is opaque.
        val blendedColor = Color.argb(
            255,
            ((Color.red(endColor) - startRed) * positionOffset + startRed).toInt(),
            ((Color.green(endColor) - startGreen) * positionOffset + startGreen).toInt(),
            ((Color.blue(endColor) - startBlue) * positionOffset + startBlue).toInt()
        )
        viewModel.dispatchBackgroundColor(blendedColor)
    }
}
