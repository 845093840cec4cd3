/*
 * Hosts a slide-show tutorial in a pager. Binding creation asks the view model to start with the
 * nav-argument identifier and wires the progress bar, page changes and both buttons to their
 * collectors. When a state first carries slides, onBindState builds the pager adapter and styles
 * the button, close control, background and bottom overlay from them, then reports the first
 * page's screen. The adapter is cleared again when the binding goes away.
 */
package au.com.valbetec.home.tour

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import viewevents.clicks
import app.slideshow.NavigateBackCoroutine
import app.slideshow.ProgressCollector
import app.slideshow.SetItemCoroutine
import app.slideshow.ShowSlideCoroutine
import app.slideshow.SlideShowNavigator
import app.slideshow.SlideShowPagerAdapter
import app.slideshow.SlideShowViewModel
import app.slideshow.TrackButtonCoroutine
import databinding.SlideShowTutorialBinding
import kotlin.math.abs
import kotlinx.coroutines.flow.asStateFlow
import android.view.View
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ViewLoadingConfig
import theme.ThemeColors.resolveColor as resolveThemeColor
import app.flow2.activityViewModel

class SlideShowTutorialFragment :
    BaseScreenFragment<SlideShowTutorialBinding, SlideShowViewModel, SlideShowViewModelState>() {

    override val viewModel: SlideShowViewModel by activityViewModel()
    override val layoutId: Int = R.layout.fragment_slide_show_tutorial
    private val navArgs: SlideShowTutorialFragmentArgs by navArgs()

    override val components: List<DeferredBinder> = listOf(
        // ViewStateReducer.slideShowLoadingTransformer, which nothing holds, names no view of this
        // layout: no view shows the loading.
        ViewLoadingConfig({ View.NO_ID }),
        DefaultDialogScreen(),
        StatusAndNavigationBarStyler()
    )

    override fun onBindState(binding: SlideShowTutorialBinding, state: SlideShowViewModelState) {
        with(binding) {
            // Setup runs once per binding: once an adapter is set, later states are skipped, and
            // states without slides wait.
            if (binding.viewPager.adapter == null && state.slides != null) {
                val identifier = arguments?.getString("identifier").orEmpty()
                val slide = state.slides
                binding.viewPager.adapter = SlideShowPagerAdapter(
                    slide.content.size,
                    this@SlideShowTutorialFragment,
                    identifier
                )
                button.text = slide.actionLabel
                // isInvisible hides these views but keeps their layout space.
                closeButton.isInvisible = !slide.hasCloseButton
                storyImage.isInvisible = !slide.hasCloseButton
                val background = resolveThemeColor(slide.backgroundColorAttr, root.context)
                container.setBackgroundColor(background)
                // Full screen zeroes the button offset first, so the overlay height below counts
                // no translation.
                if (state.isFullScreen) {
                    button.translationY = 0F
                    overlayBottom.setBackgroundResource(R.drawable.background_overlay_gradient_dir_bottom)
                }
                overlayBottom.backgroundTintList = ColorStateList.valueOf(background)
                overlayBottom.updateLayoutParams {
                    // The height is the absolute button offset plus half the button height plus
                    // its bottom margin. For example, offset -24, height 48 and margin 16 give 24
                    // + 24 + 16 = 64 px.
                    height =
                        abs(button.translationY.toInt()).plus(
                            button.height.div(2)
                        ).plus(
                            (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                        )
                }
                // Reading index 0 requires the slides to hold at least one content page.
                val page = slide.content[0]
                updateScreen(page.screenName)
            }
        }
    }

    override fun onBindingCreated(binding: SlideShowTutorialBinding) {
        with(binding) {
            // Runs SlideShowNavigator inside the view model's launch, with fromHomeTab false.
            viewModel.launch {
                viewModel.SlideShowNavigator(
                    identifier = navArgs.identifier,
                    fromHomeTab = false
                )
            }
            // Keeps up to three pages on each side of the current one built.
            viewPager.wrappedViewPager.offscreenPageLimit = 3
            launchInScope { ProgressCollector(this@with) }
            // Each launchCollect pairs a flow with its handler: progress state, current page,
            // action-button clicks and close-button clicks.
            launchCollect(SetItemCoroutine(this, null), progressBar.progressState.asStateFlow())
            launchCollect(ShowSlideCoroutine(this@SlideShowTutorialFragment, null), viewPager.currentPageFlow.asStateFlow())
            launchCollect(TrackButtonCoroutine(this@SlideShowTutorialFragment, null), button.clicks())
            launchCollect(NavigateBackCoroutine(this@SlideShowTutorialFragment, null), closeButton.clicks())
        }
    }

    override fun onBindingDestroyed(binding: SlideShowTutorialBinding) {
        with(binding) {
            // The adapter is detached before the base class's teardown, so the pager holds no
            // adapter once the view is gone.
            viewPager.adapter = null
        }
        super.onBindingDestroyed(binding)
    }
}
