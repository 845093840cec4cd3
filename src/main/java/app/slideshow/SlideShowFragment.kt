package app.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.oblavia.ViewLayoutAdjuster
import app.databinding2.ImageViewBinding
import app.flow2.BaseScreenFragment
import app.flow2.activityViewModel
import app.state2.withState
import au.com.valbetec.R
import au.com.valbetec.home.tour.SlideShowViewModel.State

class SlideShowFragment : BaseScreenFragment<ImageViewBinding, SlideShowViewModel, State>() {

    override val layoutId: Int = R.layout.fragment_slide_show_content
    override val components: List<Any> = emptyList()

    override val viewModel: SlideShowViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            super.onCreateView(inflater, container, savedInstanceState).also {
                // findViewById may return null, so the layout listener is attached only when the
                // inflated layout has an image view.
                it.findViewById<ImageView>(R.id.image)?.let { image ->
                    image.addOnLayoutChangeListener(ViewLayoutAdjuster(image))
                }
            }

    override fun onBindingCreated(binding: ImageViewBinding) {
        // The picture comes from the view model's current slide, not from this fragment's
        // pageIndex argument.
        withState(viewModel) { state ->
            binding.image.setImageResource(state.slide.resId)
        }
    }

    companion object {
        /**
         * Readers of these arguments must use the same "identifier" and "pageIndex" keys; the
         * arguments bundle is restored when the fragment is recreated.
         */
        fun newInstance(identifier: String, pageIndex: Int): SlideShowFragment =
                SlideShowFragment().apply {
                    arguments = Bundle().apply {
                        putString("identifier", identifier)
                        putInt("pageIndex", pageIndex)
                    }
                }
    }
}
