/*
 * Saved state for resuming the view model's agreement-processing check. The overview, requirement
 * list and PayTo response fields carry its locals over a suspension, and invokeSuspend() calls
 * back into it through the static access$ method.
 */
package app.lending.dashboard;

import au.com.valbetec.data.lending.LendingOverviewResponse;
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LendingStateRetryContinuation extends ContinuationImpl {
    public LendingOverviewResponse overview;
    public List requirements;
    public PayToUserEligibilityStatusResponse payToResponse;
    public Object result;
    public int label;
    public final CashOutViewModel viewModel;

    public LendingStateRetryContinuation(CashOutViewModel lendingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = lendingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // The three data arguments are null, so the resumed check has to read the fields saved on
        // this object.
        return CashOutViewModel.access$isAgreementUnderProcessing(this.viewModel, null, null, null, this);
    }
}
