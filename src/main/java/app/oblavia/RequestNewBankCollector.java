/*
 * On each Unit signal from the request-new-bank screen, starts a FeedbackSubmitLauncher through
 * the view model's launchInContext with its ioScope. create copies only the fragment, so each
 * invoke works on a new instance.
 */
package app.oblavia;

import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment;
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;
import bank.linking.FeedbackSubmitLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestNewBankCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaRequestNewBankFragment fragment;

    public RequestNewBankCollector(OblaViaRequestNewBankFragment oblaViaRequestNewBankFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaRequestNewBankFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestNewBankCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((RequestNewBankCollector) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is fetched from the fragment on every run rather than kept in a field.
        OblaViaViewModel viewModel2 = this.fragment.getViewModel2();
        // The launcher gets the same view model and a null continuation, and ioScope is the scope
        // passed to launchInContext.
        viewModel2.launchInContext(viewModel2.ioScope, new FeedbackSubmitLauncher(viewModel2, null));
        return Unit.INSTANCE;
    }
}
