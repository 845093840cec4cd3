/*
 * Flow callback that shows a PayTo status snackbar on the dashboard list for each agreement
 * response received. It picks a colour attribute and an icon by the status's enum ordinal.
 * create() stores the incoming response on a fresh instance and invokeSuspend() reads it back, so
 * the response must come in through create() before the body runs.
 */
package app.lending.dashboard;

import au.com.valbetec.R;
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse;
import au.com.valbetec.home.lending.LendingDashboardFragment;

import app.databinding2.RefreshableListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToStatusStyleAction extends SuspendLambda implements Function2<PayToUserEligibilityStatusResponse, Continuation<? super Unit>, Object> {
    /**
     * Response handed to create(); it is cast back to PayToUserEligibilityStatusResponse in
     * invokeSuspend().
     */
    public Object response;
    public final LendingDashboardFragment fragment;
    public final RefreshableListBinding binding;

    public PayToStatusStyleAction(RefreshableListBinding refreshableListBinding, LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        // The constructor takes the binding before the fragment but stores them in the opposite
        // order; create() passes them back in constructor order.
        this.fragment = lendingDashboardFragment;
        this.binding = refreshableListBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LendingDashboardFragment lendingDashboardFragment = this.fragment;
        PayToStatusStyleAction payToStatusStyleAction = new PayToStatusStyleAction(this.binding, lendingDashboardFragment, continuation);
        payToStatusStyleAction.response = obj;
        return payToStatusStyleAction;
    }

    @Override
    public final Object invoke(PayToUserEligibilityStatusResponse payToUserEligibilityStatusResponse, Continuation<? super Unit> continuation) {
        return ((PayToStatusStyleAction) create(payToUserEligibilityStatusResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PayToUserEligibilityStatusResponse payToUserEligibilityStatusResponse = (PayToUserEligibilityStatusResponse) this.response;
        // Ordinals of the agreement types shown as active, declined and expired.
        int iOrdinal = payToUserEligibilityStatusResponse.getStatus().ordinal();
        // Each branch passes the same status object along with its own theme attribute and
        // drawable; for example, a status with ordinal 7 gets the danger colour and the declined
        // icon.
        if (iOrdinal == 6) {
            this.fragment.showPayToSnackbar(this.binding, payToUserEligibilityStatusResponse.getStatus(), R.attr.bpColorSystemSuccessDark, R.drawable.ic_payto_status_active);
        } else if (iOrdinal == 7) {
            this.fragment.showPayToSnackbar(this.binding, payToUserEligibilityStatusResponse.getStatus(), R.attr.bpColorSystemDangerDark, R.drawable.ic_payto_status_declined);
        } else if (iOrdinal == 10) {
            this.fragment.showPayToSnackbar(this.binding, payToUserEligibilityStatusResponse.getStatus(), R.attr.bpColorSystemWarningDark, R.drawable.ic_payto_status_expired);
        }
        // Any other ordinal fails all three tests, so no snackbar is shown and the screen is left
        // unchanged.
        return Unit.INSTANCE;
    }
}
