/*
 * Handles each Boolean delivered to it as a coroutine body: a true value makes the bank
 * instructions fragment run onCloseTapped, and a false value does nothing. invoke makes a fresh
 * copy through create, which stores the value on that copy, and then runs the copy's
 * invokeSuspend, so this instance's own enabled field is never written.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BankInstructionsToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoBankInstructionsFragment fragment;
    /**
     * Set only in create and read by invokeSuspend to decide whether to close.
     */
    public boolean enabled;

    public BankInstructionsToggleCollector(PayToInfoBankInstructionsFragment payToInfoBankInstructionsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoBankInstructionsFragment;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BankInstructionsToggleCollector collector = new BankInstructionsToggleCollector(fragment, continuation);
        // Calls made through invoke already passed a Boolean, so this cast holds for them; a
        // direct create call with another type throws ClassCastException.
        collector.enabled = (Boolean) value;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Unboxing here makes a null value throw NullPointerException and a non-Boolean throw
        // ClassCastException before any copy is created.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) completion;

        return ((BankInstructionsToggleCollector) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(result);
        if (enabled) {
            PayToInfoBankInstructionsFragment fragment = this.fragment;
            fragment.onCloseTapped();
        }
        return Unit.INSTANCE;
    }
}
