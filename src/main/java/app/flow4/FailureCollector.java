/*
 * Coroutine body that takes an Indeterminate value and writes it into the promo entry view model's
 * state as its loading field. create copies the value into a fresh instance, and invoke builds one
 * and runs it with Unit. invokeSuspend never suspends: it dispatches a reducer that keeps every
 * other field of the current state unchanged.
 */
package app.flow4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.state.Indeterminate;
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel;


public final class FailureCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PromoEntryViewModel target;

    public FailureCollector(PromoEntryViewModel promoEntryViewModel, Continuation continuation) {
        super(2, continuation);
        this.target = promoEntryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FailureCollector failureCollector = new FailureCollector(this.target, continuation);
        // The value has to travel through create because invokeSuspend reads it from this field,
        // not from its own argument.
        failureCollector.value = obj;
        return failureCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Indeterminate, so a value of any other type fails here
        // with ClassCastException.
        return ((FailureCollector) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loading state goes into the promo entry's state.
        final Indeterminate loading = (Indeterminate) this.value;
        // Fields are copied in constructor order, and loading takes the fifth position, so only
        // that one field changes.
        this.target.dispatch(state -> new EnterPromoViewModel.State(state.getAppliedPromoCode(), state.getPromotion(), state.getErrorMessage(), state.getSuccessEvent(), loading, state.getErrorInstruction()));
        return Unit.INSTANCE;
    }
}
