/*
 * Suspend block with the same effect as ConsentRevokedResumeLoader. It takes the fragment's
 * consent-revoked view model, launches a new ConsentRevokedRefresh on that model's loadContext,
 * then returns Unit without suspending. Only its invoke differs: it expects a CoroutineScope as
 * the first argument.
 */
package app.consent;

import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
public final class ConsentRevokedShowDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentRevokedBlockerFragment fragment;

    public ConsentRevokedShowDialog(ConsentRevokedBlockerFragment consentRevokedBlockerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = consentRevokedBlockerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentRevokedBlockerFragment consentRevokedBlockerFragment = this.fragment;
        Continuation continuation = completion;
        return new ConsentRevokedShowDialog(consentRevokedBlockerFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The CoroutineScope argument is only cast, never used; create drops it and the new
        // instance keeps just the fragment.
        return ((ConsentRevokedShowDialog) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, so no refresh is launched in that case.
        ResultKt.throwOnFailure(result);
        ConsentRevokedViewModel viewModel = (ConsentRevokedViewModel) this.fragment.viewModel.getValue();
        ConsentRevokedRefresh refresh = new ConsentRevokedRefresh(viewModel, null);
        viewModel.launchWith(viewModel.loadContext, refresh);
        return Unit.INSTANCE;
    }
}
