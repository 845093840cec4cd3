package au.com.valbetec.home.lending.eligibility.kyc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.state.Indeterminate;
import bank.linking.StateUpdater;

/**
 * Passes each Indeterminate value it receives into the owning KycAddressViewModel's state through
 * a StateUpdater.
 */
public final class StateForwarder extends aw.i_2 implements Function2 {

    public Object stateValue;
    public final KycAddressViewModel owner;

    public StateForwarder(KycAddressViewModel kycAddressViewModel, yv.a_2 continuation) {
        super(2, continuation);
        this.owner = kycAddressViewModel;
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        StateForwarder stateForwarder;
        stateForwarder = new StateForwarder(this.owner, continuation);
        // The value lives on the new instance from create, so concurrent values never share a
        // field.
        stateForwarder.stateValue = object;
        return stateForwarder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StateForwarder)this.create((Indeterminate)object, (yv.a_2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        StateUpdater stateUpdater;
        zv.a_2 coroutineSuspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        Indeterminate indeterminate = (Indeterminate)this.stateValue;
        // This forwarder passes 14 here while AddressStateForwarder passes 15, so the two are not
        // interchangeable.
        stateUpdater = new StateUpdater(indeterminate, 14);
        this.owner.updateState(stateUpdater);
        return Unit.INSTANCE;
    }
}
