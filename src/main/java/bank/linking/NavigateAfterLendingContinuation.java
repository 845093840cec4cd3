/*
 * Continuation for OblaViaViewModel.navigateAfterLending. It keeps the delivered value in result,
 * sets the sign bit of stateBits, and re-enters navigateAfterLending with false and itself. The
 * flow field is never used here.
 */
package bank.linking;

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class NavigateAfterLendingContinuation extends ContinuationImpl {
    public OblaViaViewModel flow;
    public final OblaViaViewModel outer;
    public int stateBits;
    public Object result;

    public NavigateAfterLendingContinuation(OblaViaViewModel oblaViaViewModel, Continuation completion) {
        super(completion);
        this.outer = oblaViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return ((OblaViaViewModel) this.outer).navigateAfterLending(false, this);
    }
}
