/*
 * Suspend block that receives a Boolean and refreshes the pending-agreement fragment's view model
 * state only when that value is true; false does nothing. create stores the unboxed flag on a new
 * instance, and invokeSuspend reads it.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToAgreementPendingBooleanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and false until then.
     */
    public boolean enabled;
    public final PayToInfoAgreementPendingFragment fragment;

    public PayToAgreementPendingBooleanCoroutine(PayToInfoAgreementPendingFragment payToInfoAgreementPendingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoAgreementPendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PayToAgreementPendingBooleanCoroutine payToAgreementPendingBooleanCoroutine = new PayToAgreementPendingBooleanCoroutine(this.fragment, continuation);
        // Unboxing a null Boolean throws NullPointerException, and a non-Boolean argument throws
        // ClassCastException.
        payToAgreementPendingBooleanCoroutine.enabled = ((Boolean) obj).booleanValue();
        return payToAgreementPendingBooleanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again before create unboxes it once more, so the value
        // reaching enabled is unchanged.
        return ((PayToAgreementPendingBooleanCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // true triggers refreshState; false returns Unit at once.
        if (enabled) {
            this.fragment.getViewModel().refreshState();
        }
        return Unit.INSTANCE;
    }
}
