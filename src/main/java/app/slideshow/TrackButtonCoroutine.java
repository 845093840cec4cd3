/*
 * Suspend lambda that records a ButtonTapped tracking event for the current slide show's button
 * name and then launches SlideShowStateLauncher on the view model. Tracking is skipped when there
 * is no slide show or it has no button name, but the launch happens in every case. The body does
 * not suspend itself; the launcher runs in whatever coroutine launchLambda starts.
 */
package app.slideshow;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.tour.SlideShowTutorialFragment;
import au.com.valbetec.home.tour.SlideShowViewModelState;
import au.com.valbetec.home.tour.SlideShows;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bank.linking.Identifiable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class TrackButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SlideShowTutorialFragment fragment;

    public TrackButtonCoroutine(SlideShowTutorialFragment fragment, @Nullable Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SlideShowViewModel viewModel = fragment.getViewModel2();
        Object state = viewModel.getState();
        // The cast throws ClassCastException if the view model's state is not a
        // SlideShowViewModelState.
        SlideShowViewModelState slideShowViewModel$State = (SlideShowViewModelState) state;
        SlideShows slides = slideShowViewModel$State.getSlides();
        if (slides != null) {
            Identifiable buttonName = slides.getButtonName();
            if (buttonName != null) {
                TrackingElement.Event event = new TrackingElement.Event(
                        new EventIdentifier.ButtonTapped(
                                buttonName
                        )
                );
                fragment.trackEvent(event);
            }
        }
        // This runs after tracking, so the event is sent before the launcher starts. The lambda
        // ignores its scope argument and forwards only the continuation to SlideShowStateLauncher.
        SlideShowViewModel viewModel2 = fragment.getViewModel2();
        viewModel2.launchLambda((scope, continuation) -> SlideShowStateLauncherKt.SlideShowStateLauncher(viewModel2, continuation));
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new TrackButtonCoroutine(fragment, completion);
    }

    @Nullable
    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = (Unit) value;
        return ((TrackButtonCoroutine) create(unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
