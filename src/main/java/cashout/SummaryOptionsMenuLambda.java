/*
 * Takes a Boolean and passes it to the cash-out summary fragment's setHasOptionsMenu, finishing
 * without suspending.
 */
package cashout;

import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SummaryOptionsMenuLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object enabled;

    public final CashOutSummaryFragment fragment;

    public SummaryOptionsMenuLambda(CashOutSummaryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every call creates a separate instance holding its own incoming value, while the
        // fragment reference is shared.
        SummaryOptionsMenuLambda lambda = new SummaryOptionsMenuLambda(fragment, continuation);
        lambda.enabled = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument passes through uncast, so a wrong type surfaces only in
        // invokeSuspend.
        return ((SummaryOptionsMenuLambda) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(o);
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean,
        // and in either case setHasOptionsMenu is skipped.
        boolean booleanValue = (Boolean) this.enabled;
        fragment.setHasOptionsMenu(booleanValue);
        return Unit.INSTANCE;
    }
}
