/*
 * Resumption state for BankLinkViewModel.linkBank. On resume it records the result, sets bit 31 of
 * stateBits, and re-enters linkBank with the owning view model and itself. request and viewModel
 * are not set here.
 */
package app.debug;

import au.com.valbetec.data.model.api.request.debug.HooliBasiqRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ViewModelResumeState extends ContinuationImpl {
    public HooliBasiqRequest request;
    public BankLinkViewModel viewModel;
    public Object result;
    public final BankLinkViewModel owner;
    public int stateBits;

    public ViewModelResumeState(BankLinkViewModel bankLinkViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bankLinkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return BankLinkViewModel.linkBank(this.owner, this);
    }
}
