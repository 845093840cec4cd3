/*
 * Suspend block that restarts loading on the consent-revoked view model. It fetches the view model
 * from the fragment, wraps it in a ConsentRevokedRefresh and launches that on the view model's
 * loadContext, then returns Unit without suspending. ConsentRevokedShowDialog runs the same body;
 * only the type of the ignored argument differs.
 */
package app.consent;

import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ConsentRevokedResumeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentRevokedBlockerFragment fragment;

    public ConsentRevokedResumeLoader(ConsentRevokedBlockerFragment consentRevokedBlockerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = consentRevokedBlockerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsentRevokedBlockerFragment consentRevokedBlockerFragment = this.fragment;
        Continuation continuation = completion;
        return new ConsentRevokedResumeLoader(consentRevokedBlockerFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Casts the ignored argument to Unit, so any other type fails with ClassCastException
        // before create is reached.
        return ((ConsentRevokedResumeLoader) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The view model is read once and used both as the refresh's target and as the launcher,
        // so both calls act on one instance.
        ConsentRevokedViewModel viewModel = (ConsentRevokedViewModel) this.fragment.viewModel.getValue();
        ConsentRevokedRefresh refresh = new ConsentRevokedRefresh(viewModel, null);
        viewModel.launchWith(viewModel.loadContext, refresh);
        return Unit.INSTANCE;
    }
}
