/*
 * Holds suspended state for FlowStateMapper.emit and re-enters emit with itself when resumed.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.mapper.FlowStateMapper;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper mapper;

    public EmitContinuation(FlowStateMapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the call as resumed. emit gets a null value and this
        // continuation, whose result field holds the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
