/*
 * Abstract binding base holding a constraint layout, a DotsIndicator, a progress bar and a
 * ViewPager2 from one layout, and passing the root view and containing binding up to ViewBinding.
 */
package app.databinding2;

import android.widget.ProgressBar;

import au.com.valbetec.view.custom.DotsIndicator;

import v4.ViewBinding;

public abstract class OnboardingPagerBaseBinding extends ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final DotsIndicator dotsIndicator;

    public final ProgressBar progressBar;

    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The fields are public and final and are set once here, so callers read the views directly
     * with no lookup.
     */
    public OnboardingPagerBaseBinding(Object containingBinding, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, DotsIndicator dotsIndicator, ProgressBar progressBar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(root, 0, containingBinding);
        this.rootLayout = rootLayout;
        this.dotsIndicator = dotsIndicator;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

}
