/*
 * Coroutine body, run in a coroutine scope, that reloads the lending dashboard. It first passes a
 * new DashboardLoadLambda, together with the view model's scope, to ju.d_2.C0. It then calls
 * refresh(false) on the view model. Only the fragment is captured, and create copies it into each
 * new instance.
 */
package app.lending.dashboard;

import app.coroutine.intrinsics.CoroutineSingletons;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardRefreshHandler extends SuspendLambda implements Function2 {
    public final /* synthetic */ LendingDashboardFragment this$0;

    public DashboardRefreshHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardRefreshHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardRefreshHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        LendingDashboardFragment lendingDashboardFragment = this.this$0;
        // The load lambda and the scope it is given both come from this one view model instance.
        CashOutViewModel viewModel = lendingDashboardFragment.getViewModel2();

        // Launches the load in the view model's scope without waiting for it
        DashboardLoadLambda dashboardLoadLambda = new DashboardLoadLambda(viewModel, (Continuation) null);
        ju.d_2.C0(viewModel.scope, null, null, dashboardLoadLambda, 3);

        // The view model is fetched from the fragment again here instead of reusing the local
        // viewModel.
        lendingDashboardFragment.getViewModel2().refresh(false);

        return Unit.INSTANCE;
    }
}
