/*
 * A suspend lambda run on a Next tap. It records a button-tapped tracking event, then asks the
 * eligibility view model to navigate to the milestone held in its current state. Each invoke
 * creates a fresh instance for the same fragment and runs the body straight through, returning
 * Unit.
 */
package app.cashout2;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.eligibility.overview.EligibilityLandingFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import app.lending2.EligibilityViewModel;

public final class EligibilityNextTapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EligibilityLandingFragment fragment;

    public EligibilityNextTapAction(EligibilityLandingFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @java.lang.Override
    public final Continuation create(Object obj, Continuation completion) {
        EligibilityNextTapAction action = new EligibilityNextTapAction(fragment, completion);
        return action;
    }

    @java.lang.Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so whatever stream drives this lambda must emit Unit
        // values.
        Object result = ((EligibilityNextTapAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @java.lang.Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking runs before navigation, so the tap is logged even if navigation throws.
        fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.NEXT)));
        EligibilityLandingFragment landingFragment = fragment;
        KProperty[] properties = EligibilityLandingFragment.delegatedProperties;
        Lazy viewModelLazy = landingFragment.viewModelDelegate;
        // Reading the Lazy creates the view model on first access, and later reads return the same
        // instance.
        EligibilityViewModel viewModel = (EligibilityViewModel) viewModelLazy.getValue();
        // The milestone is read from the state at tap time. getState() must return an
        // EligibilityViewModel.State or the cast throws.
        viewModel.navigateToMilestone(((EligibilityViewModel.State) viewModel.getState()).getMilestone());
        return Unit.INSTANCE;
    }
}
