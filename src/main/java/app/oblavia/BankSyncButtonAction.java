/*
 * Responds to a tap on the secure bank-sync button of the welcome screen. Each invocation creates
 * a fresh instance through create and ignores its Unit argument. invokeSuspend records a
 * ButtonTapped tracking event tagged ACTION_BANK_SYNC_SECURELY, then asks the view model's
 * IFlutterUtils value to start a bank reconnect. It completes without suspending and returns Unit.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.basiq.views.fragments.OblaViaWelcomeScreenFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankSyncButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaWelcomeScreenFragment fragment;

    public BankSyncButtonAction(OblaViaWelcomeScreenFragment oblaViaWelcomeScreenFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaWelcomeScreenFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The tap's Unit carries no data, so nothing is copied into the new instance.
        return new BankSyncButtonAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BankSyncButtonAction) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event is tracked before the reconnect starts, so the tap is recorded even if
        // startBankReconnect throws.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_BANK_SYNC_SECURELY));
        int defaultIndex = OblaViaWelcomeScreenFragment.defaultIndex;
        OblaViaWelcomeScreenFragment oblaViaWelcomeScreenFragment = this.fragment;
        oblaViaWelcomeScreenFragment.trackEvent(event);
        ((IFlutterUtils) oblaViaWelcomeScreenFragment.getVm().getFlutterUtils().getValue()).startBankReconnect();
        return Unit.INSTANCE;
    }
}
