/*
 * Opens the main tour for the landing slide show as a modal. It asks HomeNavDirections for a
 * main-tour direction keyed by the LANDING slide show's identifier and dispatches it through the
 * navigator of the landing fragment's insight view model. No tracking event is sent, and the call
 * argument is never read.
 */
package app.insights;

import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.HomeNavDirections;
import au.com.valbetec.home.insights.InsightLandingFragment;
import au.com.valbetec.home.tour.SlideShows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LandingSlideShowNavigation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment is captured at construction. Its view model is cast to InsightViewModel, so it
     * must be one.
     */
    public final /* synthetic */ InsightLandingFragment this$0;

    public LandingSlideShowNavigation(InsightLandingFragment insightLandingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightLandingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LandingSlideShowNavigation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. Each call runs a new instance
        // straight through without suspending.
        return ((LandingSlideShowNavigation) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((InsightViewModel) this.this$0.getViewModel()).getNavigator().dispatch(new NavInstruction.To(HomeNavDirections.INSTANCE.toMainTour(SlideShows.LANDING.getIdentifier()), NavInstruction.TransitionType.MODAL, null, null));
        // The navigation is dispatched before this returns. Nothing waits on the tour.
        return Unit.INSTANCE;
    }
}
