/*
 * Continuation that keeps the suspended state of the mapper's emit. Each resume saves the incoming
 * value and calls emit again, passing this object.
 */
package app.lending.dashboard;

import au.com.valbetec.home.HomeStateFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class LendingFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ HomeStateFlowMapper this$0;

    public LendingFlowEmitContinuation(HomeStateFlowMapper homeStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. For example, a label of 0 becomes 0x80000000, which is
        // -2147483648.
        this.label |= Integer.MIN_VALUE;
        final HomeStateFlowMapper homeStateFlowMapper = this.this$0;
        return homeStateFlowMapper.emit(null, this);
    }
}
