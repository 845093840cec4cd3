/*
 * Abstract base for a status layout with a LottieAnimationView, a message text, and a linear and a
 * frame container. It also holds stepsBinding, which is a nested BannerLayoutBinding rather than a
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.databinding3.BannerLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieStatusBinding extends v4.ViewBinding {

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    public final LottieAnimationView lottieView;

    public final MaterialTextView messageText;

    public final BannerLayoutBinding stepsBinding;

    public LottieStatusBinding(final Object o, final View view, final LottieAnimationView lottieView, final LinearLayout contentLayout, final FrameLayout frameContainer, final MaterialTextView messageText, final BannerLayoutBinding stepsBinding) {
        // Passes 1 as the second argument to v4.ViewBinding, unlike the 0 passed by bases such as
        // TwoButtonBinding.
        super(view, 1, o);
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.messageText = messageText;
        this.stepsBinding = stepsBinding;
    }
}
