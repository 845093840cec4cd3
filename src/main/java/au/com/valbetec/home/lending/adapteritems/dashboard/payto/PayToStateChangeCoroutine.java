/*
 * Suspend block that takes an Indeterminate value and feeds it into the PayTo info view model's
 * state. It wraps the value, together with the constant 9, in a StateUpdater and passes that to
 * updateState as a Function1. create stores the incoming value on a fresh instance, and
 * invokeSuspend reads it back.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import bank.linking.StateUpdater;
import app.state.Indeterminate;

public final class PayToStateChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create; it is read once in invokeSuspend.
     */
    public Object value;
    public final PayToInfoViewModel viewModel;

    public PayToStateChangeCoroutine(PayToInfoViewModel payToInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = payToInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PayToStateChangeCoroutine payToStateChangeCoroutine = new PayToStateChangeCoroutine(this.viewModel, continuation);
        payToStateChangeCoroutine.value = obj;
        return payToStateChangeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Indeterminate here rejects other types with ClassCastException before create
        // runs.
        return ((PayToStateChangeCoroutine) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A second cast, which always succeeds on the invoke path because the value was already
        // checked there.
        Indeterminate indeterminate = (Indeterminate) value;
        StateUpdater stateUpdater = new StateUpdater(indeterminate, 9);
        viewModel.updateState((Function1) stateUpdater);
        return Unit.INSTANCE;
    }
}
