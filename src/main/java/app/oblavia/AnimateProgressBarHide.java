/*
 * Animates the web progress indicator in or out. With visible true it restores full height and the
 * resting position. Otherwise it collapses the indicator vertically and slides it down by its own
 * height. In both cases the animation starts after an 800 ms delay.
 */
package app.oblavia;

import app.databinding2.AbstractWebProgressBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateProgressBarHide extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    /**
     * getHeight() is read when invokeSuspend sets up the animation, so a bar 12 px tall moves down
     * 12 px.
     */
    public final AbstractWebProgressBinding binding;

    public AnimateProgressBarHide(boolean z, AbstractWebProgressBinding abstractWebProgressBinding, Continuation continuation) {
        super(2, continuation);
        this.visible = z;
        this.binding = abstractWebProgressBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnimateProgressBarHide(this.visible, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AnimateProgressBarHide) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only if obj is a failed Result; invoke passes Unit, so execution
        // continues to the animation.
        ResultKt.throwOnFailure(obj);
        (this.visible ? this.binding.progressIndicator.animate().scaleY(1.0f).translationY(0.0f) : this.binding.progressIndicator.animate().scaleY(0.0f).translationY(this.binding.progressIndicator.getHeight())).setStartDelay(800L);
        return Unit.INSTANCE;
    }
}
