/*
 * Holds the state of a FlowStateMapper.emit call while it is suspended. On resumption,
 * invokeSuspend records the resumed value in result, marks label and re-enters emit with a null
 * value and this object as its continuation, so emit resumes from its saved state.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.flow.mapper.FlowStateMapper;

public final class CategoryFlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public final FlowStateMapper mapper;
    public int label;

    public CategoryFlowCollectContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
