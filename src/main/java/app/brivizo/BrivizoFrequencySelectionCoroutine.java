/*
 * Keeps the screen's button enabled only while a payment frequency is selected. create stores each
 * emitted value, which may be null, and invokeSuspend checks it.
 */
package app.brivizo;

import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding2.ButtonRecyclerBaseBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrivizoFrequencySelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonRecyclerBaseBinding binding;
    /**
     * The emitted selection; null means no frequency is chosen.
     */
    public Object frequency;

    public BrivizoFrequencySelectionCoroutine(Continuation continuation, ButtonRecyclerBaseBinding buttonRecyclerBaseBinding) {
        super(2, continuation);
        this.binding = buttonRecyclerBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrivizoFrequencySelectionCoroutine brivizoFrequencySelectionCoroutine = new BrivizoFrequencySelectionCoroutine(continuation, this.binding);
        brivizoFrequencySelectionCoroutine.frequency = obj;
        return brivizoFrequencySelectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BrivizoFrequencySelectionCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null selection disables the button, and any non-null frequency enables it. A cast of
        // null always succeeds, so this check cannot fail on an empty selection.
        if (((BrivizoFrequency) this.frequency) == null) {
            this.binding.button.setEnabled(false);
        } else {
            this.binding.button.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
