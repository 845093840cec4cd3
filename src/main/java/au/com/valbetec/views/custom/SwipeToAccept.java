package au.com.valbetec.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * "Slide to accept", with the members its callers use: the two listeners the cash-out screens set
 * (read back by app.ui.animation.ViewAnimatorListener, the accept animation's listener, which calls
 * onSlideAnimationStart and at the end marks the view completed and runs the screen's agree step),
 * and the completed flag. The drag that starts that animation waits for ViewAnimatorListener and
 * the cash-out screens it names to join the build.
 */
public class SwipeToAccept extends FrameLayout {

    private Object onSlideToActAnimationEventListener;
    private Object onSlideCompleteListener;
    private boolean completed;

    public SwipeToAccept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getOnSlideToActAnimationEventListener() {
        return onSlideToActAnimationEventListener;
    }

    public void setOnSlideToActAnimationEventListener(Object listener) {
        this.onSlideToActAnimationEventListener = listener;
    }

    public Object getOnSlideCompleteListener() {
        return onSlideCompleteListener;
    }

    public void setOnSlideCompleteListener(Object listener) {
        this.onSlideCompleteListener = listener;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        if (!completed) {
            setEnabled(true);
        }
    }

    /** Called as the accept animation starts: the view takes no more input until it is reset. */
    public void onSlideAnimationStart() {
        setEnabled(false);
    }
}
