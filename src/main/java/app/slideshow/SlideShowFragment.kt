/*
 * Shows one tour slide as a pager page, taking its picture from the slides in the view model's
 * state at the index passed in the arguments bundle. newInstance writes that bundle and
 * onBindingCreated reads it. Separately, onCreateView gives the view with id image a one-shot
 * layout listener that enlarges it after its first layout.
 */
package app.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.databinding2.ImageViewBinding
import app.flow2.BaseScreenFragment
import app.flow2.activityViewModel
import app.flow3.DeferredBinder
import app.state2.withState
import au.com.valbetec.R
import au.com.valbetec.home.tour.SlideShowViewModelState as State

class SlideShowFragment : BaseScreenFragment<ImageViewBinding, SlideShowViewModel, State>() {

    override val layoutId: Int = R.layout.fragment_slide_show_content
    override val components: List<DeferredBinder> = emptyList()

    /**
     * Obtained through activityViewModel rather than created per fragment; onBindingCreated reads
     * the slide list from its state.
     */
    override val viewModel: SlideShowViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            super.onCreateView(inflater, container, savedInstanceState).also {
                it.findViewById<ImageView>(R.id.image)?.let { image ->
                    // Kind 2 of the merged app.oblavia.ViewLayoutAdjuster, held here: once laid
                    // out, the picture grows by half about its centre.
                    image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                            // Removed first because setting layoutParams below requests another
                            // layout; left attached, each new pass would enlarge the picture
                            // again.
                            v.removeOnLayoutChangeListener(this)
                            // For a 200 by 120 image the growth is 100 and 60, the new size 300 by
                            // 180, and the translation -50 and -30.
                            val grownWidth = (image.measuredWidth * 0.5).toInt()
                            val grownHeight = (image.measuredHeight * 0.5).toInt()
                            image.layoutParams = image.layoutParams.apply {
                                width = image.measuredWidth + grownWidth
                                height = image.measuredHeight + grownHeight
                            }
                            // Integer division truncates toward zero, so an odd growth such as 101
                            // gives -50.
                            image.translationX = (grownWidth / -2).toFloat()
                            image.translationY = (grownHeight / -2).toFloat()
                        }
                    })
                }
            }

    /**
     * A null slides or content, or a pageIndex past the end, makes the getOrNull chain null, and
     * the image keeps what it had.
     */
    override fun onBindingCreated(binding: ImageViewBinding) {
        // The picture is the view model's tour's slide at this page's pageIndex argument.
        withState(viewModel) { state ->
            state.slides?.content?.getOrNull(requireArguments().getInt("pageIndex"))
                ?.let { binding.imageView.setImageResource(it.imageResId) }
        }
    }

    companion object {
        fun newInstance(identifier: String, pageIndex: Int): SlideShowFragment =
                SlideShowFragment().apply {
                    arguments = Bundle().apply {
                        putString("identifier", identifier)
                        // getInt returns 0 for a missing key, so a page built without these
                        // arguments shows the first slide.
                        putInt("pageIndex", pageIndex)
                    }
                }
    }
}
