/*
 * Suspend-lambda body run once per invocation. It records a button-tapped tracking event for
 * CHAT_WITH_US on the fragment, calls logout on the view model's dependency, then logs a
 * "confirm_salary_account" event through that same dependency. create builds a fresh instance that
 * shares the captured fragment and is bound to the new continuation, and invoke chains create into
 * invokeSuspend. The body never suspends and always returns Unit.
 */
package app.bankdetails;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;
import app.settings.IntercomManager;

import app.auth.session.TrackingDispatcher;

import formatting.CurrencyFormatter;

import app.coroutine.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ChatButtonLambda extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and passed unchanged to every copy made by create; it supplies both
     * trackEvent and the view model.
     */
    public final EligibilityBankDetailsNewFragment fragment;

    public ChatButtonLambda(EligibilityBankDetailsNewFragment eligibilityBankDetailsNewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = eligibilityBankDetailsNewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatButtonLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Unit or this cast throws ClassCastException; its value is
        // otherwise ignored.
        return ((ChatButtonLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any tracking or logout happens.
        ResultKt.throwOnFailure(obj);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US));
        KProperty[] properties = EligibilityBankDetailsNewFragment.viewModelProperties;
        EligibilityBankDetailsNewFragment fragment = this.fragment;
        fragment.trackEvent(event);
        BankDetailsViewModel bankDetailsViewModel = (BankDetailsViewModel) fragment.viewModel.getValue();
        ((IntercomManager) (TrackingDispatcher) bankDetailsViewModel.lazyDependency.getValue()).logout();
        // Reads the dependency again rather than reusing a local; the trailing null arguments and
        // 62 are passed through as given.
        CurrencyFormatter.logEvent((TrackingDispatcher) bankDetailsViewModel.lazyDependency.getValue(), "confirm_salary_account", null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
