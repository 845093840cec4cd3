package au.com.valbetec.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * "Slide to accept", with the members its callers use: the two listeners the cash-out screens set
 * (read back by app.ui.animation.ViewAnimatorListener, the accept animation's listener, which calls
 * onSlideAnimationStart and at the end marks the view completed and runs the screen's agree step),
 * and the completed flag. A drag to the right over most of its width completes the slide and hands it
 * to the complete listener; the accept animation (ViewAnimatorListener) waits for the cash-out
 * screens it names to join the build.
 */
public class SwipeToAccept extends FrameLayout {

    private Object onSlideToActAnimationEventListener;
    private Object onSlideCompleteListener;
    private boolean completed;
    private float downX;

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

    /** The slide: a drag to the right over at least three quarters of the width completes it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || completed) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (distance > 0 && distance >= getWidth() * 0.75f) {
                setCompleted(true);
                completeSlide();
            }
        }
        return true;
    }

    /** The slide reached its end: the listener set for it (an app.list.ListItem) takes it. */
    public void completeSlide() {
        if (onSlideCompleteListener instanceof app.list.ListItem) {
            ((app.list.ListItem) onSlideCompleteListener).onSlideComplete();
        }
    }

    /** Called as the accept animation starts: the view takes no more input until it is reset. */
    public void onSlideAnimationStart() {
        setEnabled(false);
    }
}
