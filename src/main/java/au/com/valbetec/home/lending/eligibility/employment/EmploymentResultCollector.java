package au.com.valbetec.home.lending.eligibility.employment;

import app.state.Indeterminate;
import bank.linking.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pushes one state update into the employment view model for each collected Indeterminate item.
 */
public final class EmploymentResultCollector extends aw.i_2 implements Function2 {
    public Object item;
    public final EmploymentViewModel owner;

    public EmploymentResultCollector(EmploymentViewModel employmentViewModel, yv.a_2 continuation) {
        super(2, continuation);
        this.owner = employmentViewModel;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        EmploymentResultCollector collector = new EmploymentResultCollector(this.owner, continuation);
        collector.item = value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // A value that is not an Indeterminate fails this cast, so invokeSuspend never sees a
        // wrong type.
        return ((EmploymentResultCollector) create((Indeterminate) value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        // The item was stored untyped by create. The cast is safe only because invoke already
        // checked the type.
        this.owner.updateState(new StateUpdater((Indeterminate) this.item, 13));
        return Unit.INSTANCE;
    }
}
