/*
 * Suspend block that receives a ConsentState and hands it on. create stores the value, and
 * invokeSuspend casts it and asks the fragment to launch a further block that calls
 * ConsentReasonHandlerKt.handle with the fragment and that state. The handler thus returns Unit at
 * once while the handling runs in the fragment's scope.
 */
package app.consent;

import au.com.valbetec.data.model.user.ConsentState;
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ConsentStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object consentState;
    public final ConsentRevokedBlockerFragment fragment;

    public ConsentStateHandler(ConsentRevokedBlockerFragment consentRevokedBlockerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = consentRevokedBlockerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentRevokedBlockerFragment consentRevokedBlockerFragment = this.fragment;
        Continuation continuation = completion;
        ConsentStateHandler consentStateHandler = new ConsentStateHandler(consentRevokedBlockerFragment, continuation);
        // Keeps the argument uncast; a value that is not a ConsentState only fails later, at the
        // cast inside invokeSuspend.
        consentStateHandler.consentState = value;
        return consentStateHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        return ((ConsentStateHandler) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConsentState consentState = (ConsentState) this.consentState;
        // The launched block is ConsentReasonHandler.kt's handle (its compiled lambda class stood here).
        ConsentRevokedBlockerFragment fragment = this.fragment;
        this.fragment.launchInScope((scope, continuation) -> ConsentReasonHandlerKt.handle(fragment, consentState, continuation));
        return Unit.INSTANCE;
    }
}
