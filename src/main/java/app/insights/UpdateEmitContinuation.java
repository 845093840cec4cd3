/*
 * Holds the suspension state of HomeStateFlowMapper.emit. When resumed, it records the result and
 * calls emit again with itself.
 */
package app.insights;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateEmitContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ HomeStateFlowMapper this$0;

    public UpdateEmitContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value for emit to read once it is re-entered.
        this.result = obj;
        // the sign bit flags a resumed call to the state machine
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the value, because the resumed emit relies on the state saved in this
        // continuation.
        return this.this$0.emit(null, this);
    }
}
