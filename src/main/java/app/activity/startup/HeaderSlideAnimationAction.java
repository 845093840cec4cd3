/*
 * Coroutine body that animates the header binding's progress bar in or out. When show is true it
 * scales the bar back to full height at its resting position. Otherwise it collapses the bar to
 * zero height and pushes it down by its own height. It runs once without suspending and returns
 * Unit.
 */
package app.activity.startup;

import android.view.ViewPropertyAnimator;

import app.binding2.AbstractWebViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HeaderSlideAnimationAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean show;
    public final AbstractWebViewBinding header;

    public HeaderSlideAnimationAction(boolean z, AbstractWebViewBinding abstractWebViewBinding, Continuation continuation) {
        super(2, continuation);
        this.show = z;
        this.header = abstractWebViewBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HeaderSlideAnimationAction(this.show, this.header, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HeaderSlideAnimationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewPropertyAnimator animator;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.show) {
            animator = this.header.progressBar.animate().scaleY(1.0f).translationY(0.0f);
        } else {
            // getHeight() is read when this runs, so a bar that has not been laid out yet has
            // height 0 and is only scaled, not moved.
            animator = this.header.progressBar.animate().scaleY(0.0f).translationY((float) this.header.progressBar.getHeight());
        }
        // ViewPropertyAnimator begins its pending animation on its own, so this 800 ms delay, set
        // after the property calls, still applies to both branches.
        animator.setStartDelay(800L);
        return Unit.INSTANCE;
    }
}
