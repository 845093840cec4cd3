package cashout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import app.coroutine.CoroutineLauncher;
import app.databinding2.SwipeAcceptBinding;
import app.lifecycle.FragmentExtensions;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * On each boolean emission, launches SummaryScrollLambda in the fragment's lifecycle scope. The
 * boolean's value does not change what happens.
 */
public final class SummaryVisibilityLambda extends SuspendLambda implements Function2 {

    public final CashOutSummaryFragment fragment;
    public final SwipeAcceptBinding viewModel;
    public final RecyclerView view;

    public SummaryVisibilityLambda(RecyclerView view, SwipeAcceptBinding viewModel, CashOutSummaryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The emitted value is not stored, so every emission, true or false, triggers the same
        // scroll launch.
        SwipeAcceptBinding viewModel = this.viewModel;
        return new SummaryVisibilityLambda(view, viewModel, fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A null emission throws NullPointerException when unboxed, before any coroutine is
        // created.
        boolean booleanValue = (Boolean) first;
        Continuation continuation = (Continuation) second;
        return ((SummaryVisibilityLambda) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CashOutSummaryFragment summaryFragment = fragment;
        // Because the launch is bound to the lifecycle scope, the scroll coroutine is cancelled
        // when that lifecycle is destroyed.
        LifecycleCoroutineScope scope = FragmentExtensions.getLifecycleScope(summaryFragment);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Scrolls on the main dispatcher within the fragment's lifecycle scope
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, new SummaryScrollLambda(view, viewModel, summaryFragment, null), 2);
        return Unit.INSTANCE;
    }
}
