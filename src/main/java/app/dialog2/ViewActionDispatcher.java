/*
 * Suspend block that sends a Cta's input type to an AlertDialogFragment's event flow. create
 * rebuilds it with the same fragment and Cta, and invoke runs it immediately with Unit.
 */
package app.dialog2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import au.com.valbetec.arch.view.Cta;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings("deprecation")
public final class ViewActionDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialogFragment activity;
    public final Cta payload;

    /**
     * continuation goes to SuspendLambda as the completion, with arity 2. The fragment and Cta are
     * fixed for every run.
     */
    public ViewActionDispatcher(AlertDialogFragment alertDialogFragment, Cta cta, Continuation continuation) {
        super(2, continuation);
        this.activity = alertDialogFragment;
        this.payload = cta;
    }

    @Override
    public final Continuation create(Object unitState, Continuation continuation) {
        return new ViewActionDispatcher(this.activity, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object unitState, Object continuation) {
        return ((ViewActionDispatcher) this.create((Unit) unitState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The value emitted is the result of getInputType, not the Cta itself. tryEmit does not
        // suspend, and what it returns is not used.
        this.activity.getEventFlow().tryEmit(this.payload.getInputType());
        return Unit.INSTANCE;
    }
}
