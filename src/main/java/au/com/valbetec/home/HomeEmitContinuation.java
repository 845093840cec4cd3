/*
 * Keeps the suspended state of a FlowStateMapper.emit call. On resume it saves the incoming value
 * in result, sets the top bit of label so the label turns negative with its lower bits kept, and
 * re-enters emit with a null value and itself.
 */
package au.com.valbetec.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.mapper.FlowStateMapper;

import kotlin.coroutines.Continuation;

public final class HomeEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowStateMapper collector;

    public HomeEmitContinuation(FlowStateMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        //noinspection MagicConstant
        label |= (1 << 31);
        return collector.emit(null, this);
    }
}
