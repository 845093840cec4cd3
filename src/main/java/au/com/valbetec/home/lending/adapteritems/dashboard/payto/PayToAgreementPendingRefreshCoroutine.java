/*
 * Suspend block taking Unit that calls refreshState on the pending-agreement fragment's view
 * model, without the Boolean gate of the pending Boolean block and without any tracking.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToAgreementPendingRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoAgreementPendingFragment fragment;

    public PayToAgreementPendingRefreshCoroutine(PayToInfoAgreementPendingFragment payToInfoAgreementPendingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementPendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run keeps its own continuation while sharing the fragment reference.
        return new PayToAgreementPendingRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayToAgreementPendingRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resumed value is a failed Result; on the invoke path the value is
        // always Unit.
        ResultKt.throwOnFailure(obj);
        // Nothing is awaited here; the block returns Unit straight after the call.
        this.fragment.getViewModel().refreshState();
        return Unit.INSTANCE;
    }
}
