/*
 * Responds to the how-it-works control by logging a button tap and then navigating modally to the
 * main tour, opened on the updated budgeting slide show. Like the other actions here it is a
 * Unit-taking coroutine body; invoke re-creates itself around the same fragment through create and
 * runs the body at once without suspending.
 */
package app.budgeting;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.HomeNavDirections;
import au.com.valbetec.home.budgeting.BudgetFragment;
import au.com.valbetec.home.tour.SlideShows;
import au.com.valbetec.tracking.ActionNames;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HowItWorksAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BudgetFragment fragment;

    public HowItWorksAction(BudgetFragment budgetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = budgetFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HowItWorksAction(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((HowItWorksAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.HOW_IT_WORKS));
        BudgetFragment budgetFragment = this.fragment;
        budgetFragment.trackEvent(event);
        // The value held by the view model's navigator is cast first to NavigationHost and then to
        // NavigationDispatcher; a host of another type throws ClassCastException here, after the
        // tap has already been tracked.
        NavigationDispatcher navigationDispatcher = (NavigationDispatcher) ((NavigationHost) budgetFragment.getViewModel2().navigator.getValue());
        // The tour direction is keyed by the slide show's identifier, and the two trailing nulls
        // leave the instruction's remaining options unset.
        navigationDispatcher.dispatch(new NavInstruction.To(HomeNavDirections.INSTANCE.toMainTour(SlideShows.BUDGETING_UPDATED.getIdentifier()), NavInstruction.TransitionType.MODAL, null, null));
        return Unit.INSTANCE;
    }
}
