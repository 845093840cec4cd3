/*
 * Forwards each Indeterminate value to KYCAddressViewModel. invoke builds a new forwarder holding
 * the value through create, and invokeSuspend wraps it in a StateUpdater with the constant 14 and
 * passes that to updateState as a Function1. It mirrors AddressStateForwarder, which uses 15 and a
 * KycEligibilityViewModel.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.state.Indeterminate;
import bank.linking.StateUpdater;

public final class StateForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Per-run value; create fills it before invokeSuspend casts it.
     */
    public Object stateValue;
    public final KYCAddressViewModel owner;

    public StateForwarder(KYCAddressViewModel kycAddressViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = kycAddressViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        StateForwarder stateForwarder;
        stateForwarder = new StateForwarder(this.owner, continuation);
        stateForwarder.stateValue = object;
        return stateForwarder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StateForwarder)this.create((Indeterminate)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        StateUpdater stateUpdater;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown, so no state update happens.
        kotlin.ResultKt.throwOnFailure(object);
        Indeterminate indeterminate = (Indeterminate)this.stateValue;
        stateUpdater = new StateUpdater(indeterminate, 14);
        this.owner.updateState((kotlin.jvm.functions.Function1) stateUpdater);
        return Unit.INSTANCE;
    }
}
