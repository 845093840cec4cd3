package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DataRecoveryFlowViewModel viewModel;

    public ViewModelResultContinuation(DataRecoveryFlowViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so submitFormIfValid continues from the
        // saved state. The null argument is passed through unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.submitFormIfValid(null, this);
    }
}
