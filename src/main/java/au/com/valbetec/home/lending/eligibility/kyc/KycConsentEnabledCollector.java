/*
 * Mirrors each value it receives onto the enabled state of the action button in a
 * SummaryCardsBinding. invoke makes a fresh copy through create, which stores the raw value in
 * enabled, and runs that copy immediately; the copy shares the binding with the original.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import app.databinding2.SummaryCardsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KycConsentEnabledCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SummaryCardsBinding binding;
    /**
     * Kept as Object and unboxed only in invokeSuspend, so a non-Boolean fails there with
     * ClassCastException and a null with NullPointerException, not in invoke.
     */
    public Object enabled;

    /**
     * Takes the continuation first and the binding second, unlike KycConsentToggleAction, which
     * takes its fragment first.
     */
    public KycConsentEnabledCollector(kotlin.coroutines.Continuation continuation, SummaryCardsBinding consentBinding) {
        super(2, continuation);
        this.binding = consentBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        KycConsentEnabledCollector collector = new KycConsentEnabledCollector(continuation, this.binding);
        collector.enabled = value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((KycConsentEnabledCollector) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        this.binding.actionButton.setEnabled(((Boolean) this.enabled).booleanValue());
        return Unit.INSTANCE;
    }
}
