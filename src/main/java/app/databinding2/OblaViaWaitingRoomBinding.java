/*
 * Keeps the waiting room's views in public final fields, set once by the constructor after the
 * root and binding component go to ViewBinding; nothing here starts the animations or moves the
 * progress.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The bank-linking waiting room (fragment_bank_linking_waiting_room), bound by NotifyMeBinding:
 * the two Lottie animations, the status title, "notify me" and the sync progress bar.
 */
public abstract class OblaViaWaitingRoomBinding extends v4.ViewBinding {
    /**
     * Same type as animationPress, and the two are adjacent parameters, so swapping them compiles
     * but crosses the animations.
     */
    public final LottieAnimationView animationMain;
    public final LottieAnimationView animationPress;
    public final ConstraintLayout rootLayout;
    public final LinearLayout container;
    public final MaterialButton notifyMeButton;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView titleView;

    /**
     * Parameters follow the layout's snake_case ids and become camelCase fields; status is the one
     * stored under another name, titleView.
     */
    public OblaViaWaitingRoomBinding(Object bindingComponent, View root, LottieAnimationView animation_main,
            LottieAnimationView animation_press, ConstraintLayout root_layout, LinearLayout container,
            MaterialButton notify_me_button, LinearProgressIndicator progress_bar, MaterialTextView status) {
        super(root, 0, bindingComponent);
        this.animationMain = animation_main;
        this.animationPress = animation_press;
        this.rootLayout = root_layout;
        this.container = container;
        this.notifyMeButton = notify_me_button;
        this.progressBar = progress_bar;
        this.titleView = status;
    }
}
