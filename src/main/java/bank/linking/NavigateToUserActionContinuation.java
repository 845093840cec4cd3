/*
 * Continuation for OblaViaViewModel.navigateToUserAction. On resumption it saves the delivered
 * value in result, sets the sign bit of stateBits, and calls navigateToUserAction again with a
 * null first argument and itself. flow and state are neither read nor written by this class.
 */
package bank.linking;

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;

import action.ActionResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class NavigateToUserActionContinuation extends ContinuationImpl {
    public OblaViaViewModel flow;
    public ActionResponse state;
    public final OblaViaViewModel outer;
    public int stateBits;
    public Object result;

    public NavigateToUserActionContinuation(OblaViaViewModel oblaViaViewModel, Continuation completion) {
        super(completion);
        this.outer = oblaViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return ((OblaViaViewModel) this.outer).navigateToUserAction(null, this);
    }
}
