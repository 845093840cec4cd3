/*
 * Keeps the suspended state of HomeViewModel.navigateAfterBankingCheck. On resume it stores the
 * incoming value in result, sets the top bit of label while leaving its lower bits unchanged, and
 * calls that method again on owner, passing itself as the continuation.
 */
package au.com.valbetec.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class HomeContainerContinuation extends ContinuationImpl {
    public int label;
    public HomeViewModel container;
    public Object result;
    public final HomeViewModel owner;

    public HomeContainerContinuation(HomeViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        //noinspection MagicConstant
        label |= (1 << 31);
        return owner.navigateAfterBankingCheck(this);
    }
}
