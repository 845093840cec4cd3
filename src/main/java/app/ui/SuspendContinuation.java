package app.ui;

import app.continuation.Continuation2;
import app.flow.ScrollRequest;
import app.suspend.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final ScrollSuspender host;
    public ScrollSuspender state;
    public ScrollRequest request;
    public Object value;
    public int label;

    public SuspendContinuation(ScrollSuspender host, Continuation2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumed call for resumeSuspend. The lower bits keep the state
        // label.
        this.label |= Integer.MIN_VALUE;
        ScrollSuspender state = this.host;
        return ScrollSuspender.resumeSuspend(state, this);
    }
}
