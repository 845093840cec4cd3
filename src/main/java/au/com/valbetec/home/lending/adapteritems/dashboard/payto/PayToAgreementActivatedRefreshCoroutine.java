/*
 * Suspend block taking Unit that asks the activated-agreement fragment's view model to refresh its
 * state, with no tracking event; it completes without suspending.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToAgreementActivatedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoAgreementActivatedFragment fragment;

    public PayToAgreementActivatedRefreshCoroutine(PayToInfoAgreementActivatedFragment payToInfoAgreementActivatedFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementActivatedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToAgreementActivatedRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create, holding the same fragment, and runs it
        // at once; the Unit argument is only checked by the cast.
        return ((PayToAgreementActivatedRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getViewModel is called at run time, so the refresh goes to whichever view model the
        // fragment returns at that moment.
        fragment.getViewModel().refreshState();
        return Unit.INSTANCE;
    }
}
