/*
 * Suspend block that turns each Indeterminate it is given into a StateUpdater and applies it to
 * ConsentRevokedViewModel through applyState. create stores the argument on a fresh instance and
 * invokeSuspend reads it back, so every call works on its own copy of the state.
 */
package app.consent;

import app.state.Indeterminate;

import bank.linking.StateUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ConsentStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ConsentRevokedViewModel viewModel;

    public ConsentStateMapper(ConsentRevokedViewModel consentRevokedViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = consentRevokedViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentRevokedViewModel consentRevokedViewModel = this.viewModel;
        Continuation continuation = completion;
        ConsentStateMapper consentStateMapper = new ConsentStateMapper(consentRevokedViewModel, continuation);
        consentStateMapper.state = value;
        return consentStateMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The cast happens here, so a value that is not an Indeterminate throws before a new
        // instance is made.
        Indeterminate indeterminate = (Indeterminate) value;
        return ((ConsentStateMapper) create(indeterminate, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Indeterminate indeterminate = (Indeterminate) this.state;
        // The second StateUpdater argument is the fixed 5; the view model receives the same
        // constant on every call.
        this.viewModel.applyState(new StateUpdater(indeterminate, 5));
        return Unit.INSTANCE;
    }
}
