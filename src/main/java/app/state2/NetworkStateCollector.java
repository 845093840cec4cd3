/*
 * Suspend lambda that copies each BaseState it receives into its BaseViewModel owner. create
 * builds a fresh instance holding the value, and invoke runs invokeSuspend with Unit on it, which
 * passes the stored state to owner.setState. It has no suspension point, so each value is applied
 * as soon as it arrives.
 */
package app.state2;

import app.state.BaseState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NetworkStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final BaseViewModel owner;

    public NetworkStateCollector(BaseViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    public final Continuation create(Object value, Continuation completion) {
        NetworkStateCollector collector = new NetworkStateCollector(this.owner, completion);
        collector.value = value;
        return collector;
    }

    public final Object invoke(Object state, Object completion) {
        // A value that is not a BaseState fails here with a ClassCastException, before any
        // instance is created.
        return ((NetworkStateCollector) this.create((BaseState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseState state = (BaseState) this.value;
        // The state stored by create is handed over as is, and a null value reaches setState
        // unchanged.
        this.owner.setState(state);
        return Unit.INSTANCE;
    }
}
