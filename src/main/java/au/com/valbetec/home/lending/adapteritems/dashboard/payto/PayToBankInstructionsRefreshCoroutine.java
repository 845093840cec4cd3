/*
 * Suspend block taking Unit that calls onCloseTapped on the bank-instructions fragment; unlike the
 * other refresh blocks here, it never calls the view model's refreshState.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayToBankInstructionsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayToInfoBankInstructionsFragment fragment;

    public PayToBankInstructionsRefreshCoroutine(PayToInfoBankInstructionsFragment payToInfoBankInstructionsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = payToInfoBankInstructionsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create returns a fresh instance bound to the same fragment, and the Unit argument is
        // ignored after the cast in invoke.
        return new PayToBankInstructionsRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayToBankInstructionsRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The call runs synchronously inside invokeSuspend, so whatever onCloseTapped does happens
        // before Unit is returned.
        this.fragment.onCloseTapped();
        return Unit.INSTANCE;
    }
}
