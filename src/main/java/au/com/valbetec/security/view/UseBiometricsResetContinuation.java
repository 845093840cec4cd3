/*
 * Coroutine block that, when run, calls completeUnlock on the captured fragment's view model and
 * returns Unit. create ignores its first argument and keeps only the fragment, and invoke builds a
 * fresh copy before running it.
 */
package au.com.valbetec.security.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import pinlock.PinLockViewModel;

public final class UseBiometricsResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UseBiometricsFragment $fragment;

    public UseBiometricsResetContinuation(UseBiometricsFragment useBiometricsFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = useBiometricsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UseBiometricsResetContinuation(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UseBiometricsResetContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the resumed value is a failure result, so completeUnlock is
        // skipped in that case.
        ResultKt.throwOnFailure(obj);
        (this.$fragment.getViewModel()).completeUnlock();
        return Unit.INSTANCE;
    }
}
