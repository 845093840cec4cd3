/*
 * Holds the slide show tutorial's views as final fields. The constructor hands root, 0 and the
 * binding component to ViewBinding and stores the rest. The screen drives the timed pager and the
 * segmented progress bar and layers the two overlays over the story image.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import au.com.valbetec.view.custom.TimerViewPager;
import au.com.valbetec.views.custom.SegmentedProgressBar;

import v4.ViewBinding;

/**
 * The slide show tutorial (fragment_slide_show_tutorial), the views StoryTimerBinding passes: the bottom button, close button, container, story image, the two overlays, the segmented progress bar and the timed pager.
 */
public abstract class SlideShowTutorialBinding extends ViewBinding {
    public final Button button;
    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final ImageView storyImage;
    /**
     * Both overlays are plain Views and sit next to each other in the constructor, so passing them
     * in swapped order compiles and puts each overlay where the other belongs.
     */
    public final View overlayBottom;
    public final View overlay;
    public final SegmentedProgressBar progressBar;
    /**
     * The app's TimerViewPager, which inflates its own pager through TimerViewpagerBinding.
     */
    public final TimerViewPager viewPager;

    /**
     * Arguments follow the field order.
     */
    public SlideShowTutorialBinding(Object bindingComponent, View root, Button button, ImageButton closeButton, ConstraintLayout container, ImageView storyImage, View overlayBottom, View overlay, SegmentedProgressBar progressBar, TimerViewPager viewPager) {
        super(root, 0, bindingComponent);
        this.button = button;
        this.closeButton = closeButton;
        this.container = container;
        this.storyImage = storyImage;
        this.overlayBottom = overlayBottom;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }
}
