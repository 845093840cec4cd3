/*
 * Coroutine body that fades the launcher's splash animation view to fully transparent over 300 ms
 * on a decelerating curve. Each frame is reported to an AnimationUpdateListener bound to the
 * launcher activity. The binding and activity are fixed at construction and copied by create(),
 * and the body runs once without suspending.
 */
package app.activity.startup;

import android.view.animation.DecelerateInterpolator;

import au.com.valbetec.views.activities.LauncherActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding2.ScreenBinding;
import app.ui3.AnimationUpdateListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LauncherFadeOutAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScreenBinding binding;
    public final LauncherActivity activity;

    public LauncherFadeOutAction(ScreenBinding screenBinding, LauncherActivity launcherActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = screenBinding;
        this.activity = launcherActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LauncherFadeOutAction(this.binding, this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LauncherFadeOutAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The splash binding's view is cast to the animation view type, so it must really be that
        // view or this line throws ClassCastException.
        LottieAnimationView animation = (LottieAnimationView) this.binding.splash.view;
        // start() comes last so the duration, interpolator and update listener are all in place
        // before the first frame.
        animation.animate().alpha(0.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setUpdateListener(new AnimationUpdateListener(this.activity, 3)).start();
        return Unit.INSTANCE;
    }
}
