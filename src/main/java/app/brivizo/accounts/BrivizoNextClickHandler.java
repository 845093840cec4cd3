/*
 * Runs on each Unit value handed to it as a Kotlin suspend lambda. invoke gets a fresh instance
 * from create, bound to the same fragment, and runs invokeSuspend on it with Unit. invokeSuspend
 * records a ButtonTapped event for ActionNames.NEXT through the fragment, then dispatches a push
 * navigation to the brivizo frequency action on the fragment's navigation host. The body has no
 * suspension point, so every run completes at once and returns Unit.
 */
package app.brivizo.accounts;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import app.setup.NavActionId;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.lending.brivizo.account.BrivizoAccountFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BrivizoNextClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrivizoAccountFragment fragment;

    public BrivizoNextClickHandler(BrivizoAccountFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * The argument is ignored because the body needs only the fragment; each call yields a new
     * instance, so separate runs share no coroutine state.
     */
    public final Continuation create(Object it, Continuation completion) {
        BrivizoNextClickHandler handler = new BrivizoNextClickHandler(this.fragment, completion);
        return handler;
    }

    public final Object invoke(Object click, Object completion) {
        return ((BrivizoNextClickHandler) this.create((Unit) click, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result holds a failure; invoke always passes Unit.INSTANCE,
        // so that path does not arise from invoke.
        ResultKt.throwOnFailure(result);
        TrackingElement.Event event =
                new TrackingElement.Event(
                        new EventIdentifier.ButtonTapped(
                                    ActionNames.NEXT));
        // The event is recorded before navigating, so the tap is tracked even if dispatch later
        // throws.
        this.fragment.trackEvent(event);
        // The host is read through the fragment's delegate on every run instead of being kept in
        // this handler.
        NavigationHost host = (NavigationHost) this.fragment.navigationHostDelegate.getValue();
        NavInstruction.To next =
                new NavInstruction.To(
                        new NavActionId(
                                R.id.action_brivizo_account_to_brivizo_frequency), NavInstruction.TransitionType.PUSH, null, null);
        host.dispatch(next);
        return Unit.INSTANCE;
    }
}
