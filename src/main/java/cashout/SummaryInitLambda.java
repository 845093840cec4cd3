/*
 * Coroutine body started with a CoroutineScope receiver. It calls agree on the cash-out summary
 * fragment's view model once and completes without suspending.
 */
package cashout;

import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SummaryInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CashOutSummaryFragment fragment;

    public SummaryInitLambda(CashOutSummaryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is discarded; the new instance only reuses the captured fragment.
        return new SummaryInitLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SummaryInitLambda) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, the failure is rethrown here and agree is never reached.
        ResultKt.throwOnFailure(o);
        // Each run of this body makes exactly one agree call.
        fragment.getViewModel().agree();
        return Unit.INSTANCE;
    }
}
