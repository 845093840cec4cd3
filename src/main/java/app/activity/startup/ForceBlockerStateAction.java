/*
 * Coroutine body that turns the activity's countdown channel into a flow and collects it in the
 * scope it was started with, handing each received value to a ForceBlockerCheckCoroutine built for
 * the same activity. create() copies the activity into a fresh instance and stores the scope
 * argument, invoke() runs that instance once, and invokeSuspend() does the work without
 * suspending.
 */
package app.activity.startup;

import au.com.valbetec.views.activities.ForceBlockerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ForceBlockerStateAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Scope given to create(); invokeSuspend() casts it back to CoroutineScope, so it must be set
     * before the body runs.
     */
    public Object scope;
    public final ForceBlockerActivity activity;

    public ForceBlockerStateAction(ForceBlockerActivity forceBlockerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = forceBlockerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ForceBlockerStateAction forceBlockerStateAction = new ForceBlockerStateAction(this.activity, continuation);
        forceBlockerStateAction.scope = obj;
        return forceBlockerStateAction;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ForceBlockerStateAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flowAsFlow;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ForceBlockerActivity forceBlockerActivity = this.activity;
        ReceiveChannel flowable = forceBlockerActivity.getCountdownJob();
        // A null channel means there is no countdown, so nothing is collected and the body just
        // returns.
        if (flowable != null) {
            flowAsFlow = FlowKt.receiveAsFlow(flowable);
            // launchIn starts collecting as a child of this scope and returns at once, so the body
            // finishes without waiting for the channel to close.
            FlowKt.launchIn(FlowKt.onEach(flowAsFlow, new ForceBlockerCheckCoroutine(forceBlockerActivity)), coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
