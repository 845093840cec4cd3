/*
 * Coroutine body, started with a coroutine scope, that opens the payto info promo screen from the
 * cash-out view model. It wraps the action id in an action-only direction and builds a
 * NavInstruction.To with a MODAL transition. It then dispatches that instruction through the view
 * model's navigator. The view model is the only captured value.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.ActionOnlyNavDirections;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateToPaytoInfoPromo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CashOutViewModel this$0;

    public NavigateToPaytoInfoPromo(CashOutViewModel cashOutViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cashOutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToPaytoInfoPromo(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToPaytoInfoPromo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // The navigator must be a NavigationDispatcher, or the cast below throws
        // ClassCastException.
        NavigationHost navigator = this.this$0.getNavigator();
        // MODAL is the only non-null choice; the two trailing arguments are left null.
        NavInstruction.To to = new NavInstruction.To(new ActionOnlyNavDirections(R.id.action_fragment_payto_info_promo_screen),
                NavInstruction.TransitionType.MODAL, null, null);
        ((NavigationDispatcher) navigator).dispatch(to);
        return Unit.INSTANCE;
    }
}
