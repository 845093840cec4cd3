/*
 * Holds the suspension state of HomeStateFlowMapper.emit. When resumed, it stores the result and
 * calls emit again with itself as the continuation.
 */
package app.insights;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadEmitContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ HomeStateFlowMapper this$0;

    public ReloadEmitContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value the suspended call resumed with so that emit can pick it up.
        this.result = obj;
        // the sign bit flags a resumed call to the state machine
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the emitted value because the resumed emit continues from this
        // object's saved state.
        return this.this$0.emit(null, this);
    }
}
