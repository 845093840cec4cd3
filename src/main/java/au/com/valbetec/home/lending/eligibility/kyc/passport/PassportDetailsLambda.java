/*
 * Receives an Indeterminate value and passes it to the view model's updateState, wrapped in a
 * StateUpdater built with that value and the fixed argument 18. create makes a fresh instance that
 * shares the captured view model and stores the incoming argument in value. invoke builds that
 * instance and runs invokeSuspend at once. The body never suspends and always returns Unit.
 */
package au.com.valbetec.home.lending.eligibility.kyc.passport;

import app.state.Indeterminate;

import bank.linking.StateUpdater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PassportDetailsLambda extends SuspendLambda implements Function2<Indeterminate, Continuation<? super Unit>, Object> {

    public Object value;

    public final PassportDetailsViewModel viewModel;

    public PassportDetailsLambda(PassportDetailsViewModel passportDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = passportDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        PassportDetailsLambda passportDetailsLambda = new PassportDetailsLambda(this.viewModel, continuation);
        // invokeSuspend only receives the resume result, so the argument has to be parked in this
        // field for the body to read it back.
        passportDetailsLambda.value = obj;
        return passportDetailsLambda;
    }

    @Override
    public final Object invoke(Indeterminate indeterminate, Continuation<? super Unit> continuation) {
        return ((PassportDetailsLambda) create(indeterminate, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view model state is touched.
        ResultKt.throwOnFailure(obj);
        Indeterminate indeterminate = (Indeterminate) this.value;
        this.viewModel.updateState((kotlin.jvm.functions.Function1) new StateUpdater(indeterminate, 18));
        return Unit.INSTANCE;
    }
}
