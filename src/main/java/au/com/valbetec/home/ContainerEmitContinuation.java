package au.com.valbetec.home;

import aw.c_2;

import yv.a_2;

public final class ContainerEmitContinuation extends c_2 {
    public int label;
    public Object result;
    public final HomeStateFlowMapper collector;

    public ContainerEmitContinuation(HomeStateFlowMapper collector, a_2 continuation) {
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
