/*
 * Suspend block that calls startPrimaryBankReconnect on the object held in the fragment's
 * bankSyncLogger, passing the primary bank id. The id is read from the fragment's view model state
 * at the moment the block runs, not when it is built. The block returns Unit without ever
 * suspending.
 */
package app.consent;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment;
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ConsentRevokedReconnectBank extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentRevokedBlockerFragment fragment;

    public ConsentRevokedReconnectBank(ConsentRevokedBlockerFragment consentRevokedBlockerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = consentRevokedBlockerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentRevokedBlockerFragment consentRevokedBlockerFragment = this.fragment;
        Continuation continuation = completion;
        return new ConsentRevokedReconnectBank(consentRevokedBlockerFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance through create, so runs never share state. The
        // incoming value must be Unit or the cast throws ClassCastException.
        return ((ConsentRevokedReconnectBank) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any side effect runs.
        ResultKt.throwOnFailure(result);
        ((IFlutterUtils) this.fragment.bankSyncLogger.getValue()).startPrimaryBankReconnect(((ConsentRevokedBlockerViewModel.State) ((ConsentRevokedViewModel) this.fragment.getViewModel()).getState()).getPrimaryBankId());
        return Unit.INSTANCE;
    }
}
