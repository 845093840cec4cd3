/*
 * Coroutine body that moves the app from the lending dashboard to the lending activities screen.
 * It builds a navigation instruction from an action-only direction and dispatches it through the
 * navigator held by the fragment's view model. Its Function2 type parameters are declared, so
 * invoke passes its arguments to create without casting them.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.ActionOnlyNavDirections;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateToLendingActivities extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final /* synthetic */ LendingDashboardFragment this$0;

    public NavigateToLendingActivities(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NavigateToLendingActivities(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Unit obj, Continuation<? super Unit> obj2) {
        return ((NavigateToLendingActivities) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // The navigator is cast to NavigationDispatcher below, so any other NavigationHost throws
        // ClassCastException.
        NavigationHost navigator = this.this$0.getViewModel2().getNavigator();
        // The transition type and both trailing arguments are null here, while
        // NavigateToPaytoInfoPromo passes MODAL as its transition type.
        NavInstruction.To to = new NavInstruction.To(new ActionOnlyNavDirections(R.id.action_navigate_to_lending_activities),
                (NavInstruction.TransitionType) null, null, null);
        ((NavigationDispatcher) navigator).dispatch(to);

        return Unit.INSTANCE;
    }
}
