/*
 * Asks the review agreement fragment's view model to refresh its state each time it is invoked
 * with a Unit value. invoke copies the lambda through create, keeping only the fragment, casts the
 * value to Unit and runs the copy immediately, always returning Unit.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToReviewAgreementAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoReviewAgreementFragment fragment;

    public PayToReviewAgreementAction(PayToInfoReviewAgreementFragment payToInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PayToReviewAgreementAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PayToReviewAgreementAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so refreshState is skipped.
        ResultKt.throwOnFailure(result);
        this.fragment.getViewModel().refreshState();
        return Unit.INSTANCE;
    }
}
