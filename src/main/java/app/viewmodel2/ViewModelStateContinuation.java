/*
 * Keeps the progress of a suspended isLegacyDataMissing call on DataRecoveryFlowViewModel and
 * calls back into it, passing itself, when resumed.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelStateContinuation extends ContinuationImpl {
    public boolean completed;
    public Object result;
    public int state;
    public final DataRecoveryFlowViewModel viewModel;

    public ViewModelStateContinuation(DataRecoveryFlowViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the saved step in the low bits while flagging the call
        // as a resumption that carries result.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.isLegacyDataMissing(this);
    }
}
