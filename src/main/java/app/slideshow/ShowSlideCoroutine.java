/*
 * Suspend lambda that reports the screen name of the slide at a given index. It reads the current
 * SlideShowViewModelState from the fragment's view model, takes the slide at that index from the
 * active slide show's content list, and hands its screen name to fragment.updateScreen. When no
 * slide show is set in the state, it does nothing.
 */
package app.slideshow;

import au.com.valbetec.home.tour.SlideShowContent;
import au.com.valbetec.home.tour.SlideShowTutorialFragment;
import au.com.valbetec.home.tour.SlideShowViewModelState;
import au.com.valbetec.home.tour.SlideShows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class ShowSlideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SlideShowTutorialFragment fragment;

    public ShowSlideCoroutine(SlideShowTutorialFragment fragment, @Nullable Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    public int index;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: index 1 with content [A, B, C] picks B and passes B's screen name to
        // updateScreen.
        int currentIndex = this.index;
        SlideShowViewModel viewModel = fragment.getViewModel2();
        // The state is cast to SlideShowViewModelState; a view model holding another state type
        // throws ClassCastException here.
        Object state = viewModel.getState();
        SlideShowViewModelState slideShowViewModel$State = (SlideShowViewModelState) state;
        SlideShows slides = slideShowViewModel$State.getSlides();
        if (slides != null) {
            List list = slides.getContent();
            // An index outside the content list makes list.get throw IndexOutOfBoundsException,
            // because nothing here clamps the index.
            Object cons = list.get(currentIndex);
            SlideShowContent slide = (SlideShowContent) cons;
            fragment.updateScreen(slide.getScreenName());
        }
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        ShowSlideCoroutine showSlideCoroutine = new ShowSlideCoroutine(fragment, completion);
        Number number = (Number) value;
        // As in invoke, the Number is truncated to an int index.
        int num = number.intValue();
        showSlideCoroutine.index = num;
        return showSlideCoroutine;
    }

    @Nullable
    @Override
    public final Object invoke(Object value, Object continuation) {
        Number number = (Number) value;
        int num = number.intValue();
        return ((ShowSlideCoroutine) create(num, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
