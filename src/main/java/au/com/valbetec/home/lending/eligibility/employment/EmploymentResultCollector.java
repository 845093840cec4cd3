/*
 * Takes each Indeterminate value handed to it and applies it to the employment view model by
 * passing updateState a StateUpdater built from that value and the number 13. invoke builds a copy
 * through create, which stores the value in the copy's item field, and then runs that copy at
 * once.
 */
package au.com.valbetec.home.lending.eligibility.employment;

import app.state.Indeterminate;
import bank.linking.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmploymentResultCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as Object, set only by create, and cast back to Indeterminate in invokeSuspend.
     */
    public Object item;
    public final EmploymentViewModel owner;

    public EmploymentResultCollector(EmploymentViewModel employmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = employmentViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        EmploymentResultCollector collector = new EmploymentResultCollector(this.owner, continuation);
        collector.item = value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // A value that is not an Indeterminate throws ClassCastException here, before any copy is
        // made.
        return ((EmploymentResultCollector) create((Indeterminate) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Because invoke already checked the type, the cast of item holds for calls made through
        // invoke; a new updater is built for every value.
        this.owner.updateState((kotlin.jvm.functions.Function1) new StateUpdater((Indeterminate) this.item, 13));
        return Unit.INSTANCE;
    }
}
