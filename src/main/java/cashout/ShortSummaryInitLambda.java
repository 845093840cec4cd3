/*
 * Coroutine body started with a CoroutineScope receiver. It calls agree on the short summary
 * fragment's getViewModel2 result, then completes without suspending.
 */
package cashout;

import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShortSummaryInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CashOutSummaryShortFragment fragment;

    public ShortSummaryInitLambda(CashOutSummaryShortFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only the captured fragment moves into the fresh instance.
        return new ShortSummaryInitLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ShortSummaryInitLambda) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before agree is called.
        ResultKt.throwOnFailure(o);
        // agree runs once per invocation, so starting this body twice calls it twice.
        fragment.getViewModel2().agree();
        return Unit.INSTANCE;
    }
}
