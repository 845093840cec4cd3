package au.com.valbetec.home;

import aw.c_2;

import app.flow.mapper.FlowStateMapper;

import yv.a_2;

public final class HomeEmitContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowStateMapper collector;

    public HomeEmitContinuation(FlowStateMapper collector, a_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then sets the sign bit of label so emit treats this
        // continuation as resuming.
        result = obj;
        //noinspection MagicConstant
        label |= (1 << 31);
        return collector.emit(null, this);
    }
}
