/*
 * Forwards each Indeterminate item it receives to the CashOutViewModel as a state update. create
 * stores the incoming item on a fresh instance, and invoke casts the item and runs that instance.
 * invokeSuspend wraps the item in a StateUpdater and dispatches it without suspending.
 */
package app.lending.dashboard;

import bank.linking.StateUpdater;
import app.state.Indeterminate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForwardFlowItemSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on a new instance, so each invoke carries its own item and no instance is
     * shared between items.
     */
    public Object value;
    public final CashOutViewModel viewModel;

    public ForwardFlowItemSuspend(CashOutViewModel cashOutViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cashOutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ForwardFlowItemSuspend forwardFlowItemSuspend = new ForwardFlowItemSuspend(viewModel, continuation);
        forwardFlowItemSuspend.value = obj;
        return forwardFlowItemSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardFlowItemSuspend) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The item is cast back to Indeterminate here, so a value of another type fails with
        // ClassCastException before dispatch is reached.
        this.viewModel.dispatch((kotlin.jvm.functions.Function1) new StateUpdater((Indeterminate) this.value, 8));
        return Unit.INSTANCE;
    }
}
