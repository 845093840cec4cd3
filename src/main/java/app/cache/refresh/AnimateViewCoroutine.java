/*
 * Animates the progress bar of a web-content binding in or out, once, when run as a two-argument
 * suspend lambda. create makes a fresh instance with the same flag and binding, and invoke runs
 * its body at once. The body sets up the animation and returns Unit without suspending.
 */
package app.cache.refresh;

import app.databinding2.WebContentBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class AnimateViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final WebContentBaseBinding binding;

    public AnimateViewCoroutine(boolean visible, WebContentBaseBinding webcontentbasebinding, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.binding = webcontentbasebinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnimateViewCoroutine(this.visible, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object p2) {
        return ((AnimateViewCoroutine) create((CoroutineScope) coroutinescope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown first. With visible true, the bar grows back to
        // scale 1 at offset 0. Otherwise it shrinks to scaleY 0 and slides down by its current
        // height, which is 0 if it is not yet laid out. Both cases start after an 800 ms delay.
        ResultKt.throwOnFailure(obj);
        (this.visible ? this.binding.progressBar.animate().scaleY(1.0f).translationY(0.0f) : this.binding.progressBar.animate().scaleY(0.0f).translationY(this.binding.progressBar.getHeight())).setStartDelay(800L);
        return Unit.INSTANCE;
    }
}
