/*
 * A two-argument suspend lambda that hides the cash-out splash by calling setSplashVisible(false)
 * on the fragment's view model. Each invoke builds a fresh copy bound to the same fragment through
 * create and runs its body straight away, returning Unit without suspending.
 */
package app.cashout2;

import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CashOutSplashDismissAction extends SuspendLambda implements Function2 {
    public final CashOutSplashContainerFragment fragment;

    public CashOutSplashDismissAction(CashOutSplashContainerFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @java.lang.Override
    public final Continuation create(Object obj, Continuation completion) {
        CashOutSplashDismissAction action = new CashOutSplashDismissAction(fragment, completion);
        return action;
    }

    @java.lang.Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws. Beyond that cast it
        // plays no part in the body.
        Object result = ((CashOutSplashDismissAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @java.lang.Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the view model is touched.
        ResultKt.throwOnFailure(obj);
        fragment.getViewModel().setSplashVisible(false);
        return Unit.INSTANCE;
    }
}
