/*
 * Continuation for OblaViaViewModel.completeInitialSync. On resumption it stores the delivered
 * value in result, sets the sign bit of stateBits, and calls completeInitialSync again with
 * itself. This class never touches the flow field.
 */
package bank.linking;

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CompleteInitialSyncContinuation extends ContinuationImpl {
    public OblaViaViewModel flow;
    public final OblaViaViewModel outer;
    public int stateBits;
    public Object result;

    public CompleteInitialSyncContinuation(OblaViaViewModel oblaViaViewModel, Continuation completion) {
        super(completion);
        this.outer = oblaViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return ((OblaViaViewModel) this.outer).completeInitialSync(this);
    }
}
