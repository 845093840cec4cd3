/*
 * Reacts to each Unit signal from the blocker page by reading the view model's current state. When
 * that state carries a user action response, it calls logout on the object behind
 * contentRepository. It then records the action's identifier and title with
 * CurrencyFormatter.trackAction. With no response it does nothing, and each invoke runs on a fresh
 * instance built by create.
 */
package app.oblavia;

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment;
import au.com.valbetec.data.basiq.UserActionResponse;
import app.auth.session.TrackingDispatcher;
import app.settings.IntercomManager;
import app.tracking.CurrencyFormatter;
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BlockerPageStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaBlockerPageFragment fragment;

    public BlockerPageStateCollector(OblaViaBlockerPageFragment oblaViaBlockerPageFragment) {
        // Starts with a null continuation; create later builds copies that carry a real one.
        this(oblaViaBlockerPageFragment, null);
    }

    public BlockerPageStateCollector(OblaViaBlockerPageFragment oblaViaBlockerPageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaBlockerPageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockerPageStateCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((BlockerPageStateCollector) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OblaViaViewModel viewModel2 = this.fragment.getViewModel2();
        UserActionResponse userActionResponse = ((OblaViaViewModel.State) viewModel2.getState()).getUserActionResponse();
        if (userActionResponse != null) {
            // The same lazy value is cast to both TrackingDispatcher and IntercomManager, so the
            // object it holds must implement both or a ClassCastException is thrown.
            Lazy lazy = viewModel2.contentRepository;
            ((IntercomManager) ((TrackingDispatcher) lazy.getValue())).logout();
            // Tracking runs only after logout returns, so an exception from logout skips it.
            CurrencyFormatter.trackAction((TrackingDispatcher) lazy.getValue(), userActionResponse.getUserAction().getIdentifier(), userActionResponse.getTitle(), null, null, null, 60);
        }
        return Unit.INSTANCE;
    }
}
