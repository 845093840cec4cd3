/*
 * On each Boolean received, whose value is ignored, runs a circular reveal on the captured view
 * that shrinks from a radius equal to the view's height down to zero. The circle is centred at the
 * horizontal middle and at 1.1 times the height, which is below the bottom edge. The animation
 * uses the platform's long animation duration and the captured start delay. create rebuilds the
 * lambda with the same view, activity and delay.
 */
package au.com.valbetec.loggedout;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import android.animation.AnimatorListenerAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RevealAnimationLambda extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {

    public final LoggedOutActivity activity;

    public final View view;

    public final long startDelay;

    public RevealAnimationLambda(View view, LoggedOutActivity loggedOutActivity, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = loggedOutActivity;
        this.view = view;
        this.startDelay = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RevealAnimationLambda(this.view, this.activity, this.startDelay, continuation);
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // Unboxing here throws NullPointerException for a null Boolean, before any animation is
        // built.
        bool.booleanValue();
        return ((RevealAnimationLambda) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View view = this.view;
        // Example: for a 1080 by 2000 view the centre is x 540 and y (int)(2000 × 1.1) = 2200, and
        // the radius goes from 2000 to 0, so the shape contracts downward toward a point under the
        // view.
        int width = view.getWidth() / 2;
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, width, (int) (view.getHeight() * 1.1d), view.getHeight(), 0.0f);
        // Eases the shrink in and out instead of running it at constant speed.
        createCircularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        LoggedOutActivity loggedOutActivity = this.activity;
        // android.R.integer.config_longAnimTime
        createCircularReveal.setDuration((long) loggedOutActivity.getResources().getInteger(17694721));
        // The delay comes from the constructor and is carried into each instance by create.
        createCircularReveal.setStartDelay(this.startDelay);
        // When it ends the splash is gone and the screens under it show.
        createCircularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        // start returns at once; the lambda returns Unit without waiting for the animation to
        // finish.
        createCircularReveal.start();
        return Unit.INSTANCE;
    }
}
