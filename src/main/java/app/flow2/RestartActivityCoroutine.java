/*
 * Suspend lambda that BaseFlowActivity runs for events from its bus. It finishes the host's task
 * and starts the activity given by the restart destination.
 */
package app.flow2;

import au.com.valbetec.arch.RestartActivityDestination;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.common.error.ActionEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseFlowActivity host;
    public RestartActivityCoroutine(BaseFlowActivity host, Continuation c) {
        super(2, c);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RestartActivityCoroutine continuation = new RestartActivityCoroutine(host, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The first argument must be an ActionEvent or the cast throws. The event is not passed
        // on: a fresh instance bound to the completion runs with Unit.
        return ((RestartActivityCoroutine) this.create((ActionEvent) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            BaseFlowActivity $this$restartable = host;
            // The task is removed first, then the new intent is started from the same host. The
            // destination is resolved lazily on its first use.
            $this$restartable.finishAndRemoveTask();
            $this$restartable.startActivity(((RestartActivityDestination) $this$restartable.restartDestination.getValue()).getIntent());
            return Unit.INSTANCE;
    }
}
