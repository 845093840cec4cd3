/*
 * Holds the suspension state of HomeStateFlowMapper.emit. When resumed, it saves the result and
 * re-enters emit with itself.
 */
package app.insights;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshEmitContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ HomeStateFlowMapper this$0;

    public RefreshEmitContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value so emit can read it after re-entry.
        this.result = obj;
        // the sign bit flags a resumed call to the state machine
        this.label |= Integer.MIN_VALUE;
        // The value argument is null here. A resumed emit works from the state saved in this
        // continuation, not from that argument.
        return this.this$0.emit(null, this);
    }
}
