/*
 * Holds the saved progress of a suspended DataRecoveryFlowViewModel.advance call and re-enters
 * advance with itself when the coroutine resumes.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelJobContinuation extends ContinuationImpl {
    public int state;
    public final DataRecoveryFlowViewModel viewModel2;
    public DataRecoveryFlowViewModel viewModel;
    public Object result;

    public ViewModelJobContinuation(DataRecoveryFlowViewModel viewModel2, Continuation continuation) {
        super(continuation);
        this.viewModel2 = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On re-entry, advance gets the outcome in result and a negative state, so it continues
        // from the saved step instead of starting afresh.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel2.advance(null, this);
    }
}
