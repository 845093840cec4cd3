/*
 * Suspend lambda that receives a ManualIncomeAccount value, possibly null, and turns the primary
 * button of a TwoButtonListBinding on or off. create makes a new instance sharing the binding and
 * stores the incoming value on it. invoke then runs invokeSuspend with Unit, which reads that
 * stored value and enables the button only when an account is present. It never suspends.
 */
package app.brivizo.accounts;

import app.databinding2.TwoButtonListBinding;

import au.com.valbetec.data.finance.ManualIncomeAccount;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ManualIncomeEnabler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final TwoButtonListBinding binding;

    public ManualIncomeEnabler(Continuation completion,
                        TwoButtonListBinding binding) {
        super(2, completion);
        this.binding = binding;
    }

    /**
     * Each value is stored on a new instance, so invokeSuspend reads the account from that copy
     * and never from this one.
     */
    public final Continuation create(Object value, Continuation completion) {
        ManualIncomeEnabler enabler = new ManualIncomeEnabler(completion, this.binding);
        enabler.value = value;
        return enabler;
    }

    public final Object invoke(Object account, Object completion) {
        return ((ManualIncomeEnabler) this.create(account, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ManualIncomeAccount it = (ManualIncomeAccount) this.value;
        // A null account disables the button and any non-null account enables it, so the state
        // follows the latest value received.
        this.binding.primaryButton.setEnabled(it != null);
        return Unit.INSTANCE;
    }
}
