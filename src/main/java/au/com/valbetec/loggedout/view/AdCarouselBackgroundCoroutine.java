/*
 * Suspend lambda that takes a colour as an int and paints the overlay view of its binding with it.
 * invoke boxes the colour, create builds a fresh instance holding it in L$0, and invokeSuspend
 * reads L$0 back and applies it without suspending, so each call returns Unit.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.screencontrol.AbstractAdScreenControlBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCarouselBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Binding whose overlay is recoloured; create passes it on to every new instance it builds.
     */
    public final AbstractAdScreenControlBinding $binding;
    public int L$0;

    public AdCarouselBackgroundCoroutine(AbstractAdScreenControlBinding abstractAdScreenControlBinding, Continuation continuation) {
        super(2, continuation);
        this.$binding = abstractAdScreenControlBinding;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AdCarouselBackgroundCoroutine adCarouselBackgroundCoroutine = new AdCarouselBackgroundCoroutine(this.$binding, continuation);
        // The value must be a Number, and intValue narrows it, so a Long or Double colour is
        // truncated, not rejected.
        adCarouselBackgroundCoroutine.L$0 = ((Number) object).intValue();
        return adCarouselBackgroundCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int color = ((Number) object).intValue();
        Continuation continuation = (Continuation) object2;
        // Each value gets a new instance from create rather than reusing this one, so two
        // emissions never share one L$0.
        return ((AdCarouselBackgroundCoroutine) this.create(Integer.valueOf(color), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the overlay is touched.
        ResultKt.throwOnFailure(object);
        int n = this.L$0;
        this.$binding.overlay.setBackgroundColor(n);
        return Unit.INSTANCE;
    }
}
