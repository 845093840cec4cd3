/*
 * Runs on each Unit value handed to it as a Kotlin suspend lambda bound to a
 * BrivizoAccountFragment. invoke gets a new instance through create and runs invokeSuspend with
 * Unit. That body records a ButtonTapped event for the manual income "account not showing" action,
 * then takes the pay id service from the fragment's view model and calls logout on it. After that
 * it passes the same service to CurrencyFormatter.trackAction with the "brivizo_no_salary" name.
 * It never suspends and returns Unit.
 */
package app.brivizo.accounts;

import app.auth.session.TrackingDispatcher;
import app.settings.IntercomManager;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.brivizo.account.BrivizoAccountFragment;
import au.com.valbetec.tracking.ActionNames;

import app.tracking.CurrencyFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel;

public final class BrivizoNotShowingHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BrivizoAccountFragment fragment;

    public BrivizoNotShowingHandler(BrivizoAccountFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * create ignores its argument; the new instance carries only the fragment.
     */
    public final Continuation create(Object it, Continuation completion) {
        BrivizoNotShowingHandler handler = new BrivizoNotShowingHandler(this.fragment, completion);
        return handler;
    }

    public final Object invoke(Object click, Object completion) {
        return ((BrivizoNotShowingHandler) this.create((Unit) click, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The button tap is tracked first, ahead of the service calls that follow.
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.MANUAL_INCOME_ACCOUNT_NOT_SHOWING));
        this.fragment.trackEvent(event);
        // The view model is read through the fragment's delegate on every run rather than cached
        // here.
        BrivizoViewModel vm = (BrivizoViewModel) this.fragment.viewModelDelegate.getValue();
        ((IntercomManager) (TrackingDispatcher) vm.getPayIdService().getValue()).logout();
        // Beyond the service and the action name, four null arguments and the literal 62 are
        // passed through unchanged.
        CurrencyFormatter.trackAction((TrackingDispatcher) vm.getPayIdService().getValue(), "brivizo_no_salary", null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
