/*
 * Forwards each Indeterminate value it receives to KycEligibilityViewModel. invoke creates a new
 * forwarder holding the value through create, and invokeSuspend wraps that value in a StateUpdater
 * built with the constant 15, passing it to updateState as a Function1. The body never suspends
 * and returns Unit.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.state.Indeterminate;
import bank.linking.StateUpdater;

public final class AddressStateForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the value for one run; create sets it and invokeSuspend casts it to Indeterminate.
     */
    public Object stateValue;
    public final KycEligibilityViewModel owner;

    public AddressStateForwarder(KycEligibilityViewModel kycEligibilityViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = kycEligibilityViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        AddressStateForwarder addressStateForwarder;
        addressStateForwarder = new AddressStateForwarder(this.owner, continuation);
        addressStateForwarder.stateValue = object;
        return addressStateForwarder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AddressStateForwarder)this.create((Indeterminate)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        StateUpdater stateUpdater;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so updateState is skipped in that case.
        kotlin.ResultKt.throwOnFailure(object);
        Indeterminate indeterminate = (Indeterminate)this.stateValue;
        stateUpdater = new StateUpdater(indeterminate, 15);
        this.owner.updateState((kotlin.jvm.functions.Function1) stateUpdater);
        return Unit.INSTANCE;
    }
}
