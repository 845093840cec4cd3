/*
 * Suspend lambda that navigates back to R.id.fragment_home_tour when invoked with Unit. Its body
 * reads the navigator from the fragment's view model, casts it to NavigationDispatcher, and
 * dispatches a Back instruction. Nothing suspends, so invoke returns Unit after a single pass.
 */
package app.slideshow;

import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.tour.SlideShowTutorialFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.navigation.NavigationDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class NavigateBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SlideShowTutorialFragment fragment;

    public NavigateBackCoroutine(SlideShowTutorialFragment fragment, @Nullable Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast assumes getNavigator returns a NavigationDispatcher; any other navigator type
        // throws ClassCastException here.
        NavigationDispatcher navigationDispatcher = ((NavigationDispatcher) fragment.getViewModel2().getNavigator());
        NavInstruction.Back target = new NavInstruction.Back(R.id.fragment_home_tour, true);
        navigationDispatcher.dispatch(target);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        // The argument is ignored; only the fragment and the completion continuation are carried
        // to the new instance.
        return new NavigateBackCoroutine(fragment, completion);
    }

    @Nullable
    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = (Unit) value;
        return ((NavigateBackCoroutine) create(unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
