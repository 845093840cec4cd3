/*
 * Suspend block taking Unit that asks the setup-screen fragment's view model to refresh its state,
 * with no tracking, and returns Unit without suspending.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToSetupRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoSetupScreenFragment fragment;

    public PayToSetupRefreshCoroutine(PayToInfoSetupScreenFragment payToInfoSetupScreenFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoSetupScreenFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create binds a new instance to the same fragment, so each run starts with its own
        // continuation.
        return new PayToSetupRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Unit first argument fails the cast with ClassCastException.
        return ((PayToSetupRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is fetched through the fragment at run time rather than kept on this
        // object.
        fragment.getViewModel().refreshState();
        return Unit.INSTANCE;
    }
}
