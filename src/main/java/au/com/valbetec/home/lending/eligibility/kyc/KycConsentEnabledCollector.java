package au.com.valbetec.home.lending.eligibility.kyc;

import databinding.ConsentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Copies each collected value onto the enabled state of the consent screen's action button.
 */
public final class KycConsentEnabledCollector extends aw.i_2 implements Function2 {
    public final ConsentBinding binding;
    public Object enabled;

    public KycConsentEnabledCollector(yv.a_2 continuation, ConsentBinding consentBinding) {
        super(2, continuation);
        this.binding = consentBinding;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        KycConsentEnabledCollector collector = new KycConsentEnabledCollector(continuation, this.binding);
        // The value is stored untyped. Its type is first checked when invokeSuspend casts it.
        collector.enabled = value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((KycConsentEnabledCollector) create(value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        // A null or non-Boolean emission throws here, not in create or invoke.
        this.binding.actionButton.setEnabled(((Boolean) this.enabled).booleanValue());
        return Unit.INSTANCE;
    }
}
