/*
 * Suspend lambda fed a Pair of page position and scroll offset while the carousel moves, passing
 * both to the fragment's applyGradientColor. create stores the pair untyped in L$0 and
 * invokeSuspend unpacks it, without suspending.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCarouselProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdCarouselFragment this$0;
    public Object L$0;

    public AdCarouselProgressCoroutine(AdCarouselFragment adCarouselFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adCarouselFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AdCarouselProgressCoroutine adCarouselProgressCoroutine = new AdCarouselProgressCoroutine(this.this$0, continuation);
        adCarouselProgressCoroutine.L$0 = object;
        return adCarouselProgressCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The argument is cast to Pair, so any other type throws ClassCastException here.
        return ((AdCarouselProgressCoroutine) this.create((Pair) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Pair pair = (Pair) this.L$0;
        // Both halves must be Numbers, narrowed with intValue and floatValue. For example, Pair(1,
        // 0.25) gives position 1 and offset 0.25f.
        int position = ((Number) pair.getFirst()).intValue();
        float offset = ((Number) pair.getSecond()).floatValue();
        this.this$0.applyGradientColor(position, offset);
        return Unit.INSTANCE;
    }
}
