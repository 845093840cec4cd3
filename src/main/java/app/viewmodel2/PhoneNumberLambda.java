/*
 * Turns each PhoneNumber it receives into one dispatch on DataRecoveryViewModel, wrapping the
 * number in a DispatchingFunction1 built with the constant 9.
 */
package app.viewmodel2;

import au.com.valbetec.data.model.PhoneNumber;

import app.bank.linking.DispatchingFunction1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberLambda extends SuspendLambda implements Function2 {
    public Object phoneNumber;
    public final DataRecoveryViewModel viewModel;

    public PhoneNumberLambda(DataRecoveryViewModel dataRecoveryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dataRecoveryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhoneNumberLambda phoneNumberLambda = new PhoneNumberLambda(this.viewModel, continuation);
        // Every invoke goes through create, so each call gets its own instance holding its own
        // number.
        phoneNumberLambda.phoneNumber = obj;
        return phoneNumberLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PhoneNumberLambda) create((PhoneNumber) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the incoming result is a failure; with the Unit passed
        // by invoke it does nothing.
        ResultKt.throwOnFailure(obj);
        // The stored value is cast back to PhoneNumber, dispatched once, and the lambda returns
        // Unit without suspending.
        this.viewModel.dispatch(new DispatchingFunction1((PhoneNumber) this.phoneNumber, 9));
        return Unit.INSTANCE;
    }
}
