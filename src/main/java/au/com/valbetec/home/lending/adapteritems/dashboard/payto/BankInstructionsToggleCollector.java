package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs once for each emitted Boolean. A true value closes the bank instructions screen and a false
 * one does nothing.
 */
public final class BankInstructionsToggleCollector extends aw.i_2 implements Function2 {
    public final PayToInfoBankInstructionsFragment fragment;
    public boolean enabled;

    public BankInstructionsToggleCollector(PayToInfoBankInstructionsFragment payToInfoBankInstructionsFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = payToInfoBankInstructionsFragment;
    }


    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        BankInstructionsToggleCollector collector = new BankInstructionsToggleCollector(fragment, continuation);
        // Unboxing here means a null emission throws before invokeSuspend runs. Each emission gets
        // its own instance, so its flag never leaks into the next one.
        collector.enabled = (Boolean) value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        yv.a_2 continuation = (yv.a_2) completion;

        return ((BankInstructionsToggleCollector) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        if (enabled) {
            PayToInfoBankInstructionsFragment fragment = this.fragment;
            fragment.onCloseTapped();
        }
        return Unit.INSTANCE;
    }
}
