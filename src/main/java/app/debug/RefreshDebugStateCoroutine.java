/*
 * On each Unit event, copies the URL held in the debug view state into the debug preferences. It
 * then launches separate work in the fragment's scope that updates the URL and reconnects. The
 * preference write runs first and synchronously, so it finishes before the launch is requested.
 */
package app.debug;

import au.com.valbetec.debug.view.DebugViewModelState;
import au.com.valbetec.debug.view.MainDebugFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import databinding.KycSetupBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshDebugStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainDebugFragment fragment;
    public final KycSetupBindingBase binding;

    public RefreshDebugStateCoroutine(KycSetupBindingBase kycSetupBindingBase, MainDebugFragment mainDebugFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainDebugFragment;
        this.binding = kycSetupBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainDebugFragment mainDebugFragment = this.fragment;
        return new RefreshDebugStateCoroutine(this.binding, mainDebugFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshDebugStateCoroutine) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainDebugFragment mainDebugFragment = this.fragment;
        // The view model is fetched once, and both the state read and the preference access go
        // through this same instance.
        BankLinkViewModel viewModel = mainDebugFragment.getViewModel();
        ((AnalyticsSink) viewModel.debugPrefs.getValue()).setApiUrl((String) ((DebugViewModelState) viewModel.getState()).getUrl().getValue());
        KycSetupBindingBase binding = this.binding;
        // Launched, not awaited: invokeSuspend returns Unit right after, without waiting for the
        // reconnect. binding is copied into a local so the lambda can capture it.
        mainDebugFragment.launchInScope((scope, continuation) -> UpdateUrlAndReconnectKt.updateUrlAndReconnect(binding, mainDebugFragment, continuation));
        return Unit.INSTANCE;
    }
}
