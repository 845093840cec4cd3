/*
 * Reacts to a Boolean event from the cash-out summary by launching SummaryScrollLambda in the
 * fragment's lifecycle scope on the main dispatcher. The Boolean does not change the outcome: any
 * Boolean value leads to the same launch. The body returns Unit at once without waiting for the
 * launched scroll.
 */
package cashout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding2.SwipeAcceptBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SummaryVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {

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
        SwipeAcceptBinding viewModel = this.viewModel;
        return new SummaryVisibilityLambda(view, viewModel, fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean booleanValue = (Boolean) first;
        Continuation continuation = (Continuation) second;
        // Unboxing the first argument throws NullPointerException for null and ClassCastException
        // for a non-Boolean. The reboxed value is then discarded by create.
        return ((SummaryVisibilityLambda) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The null continuation given to SummaryScrollLambda below is replaced when launch builds
        // the running instance through create.
        CashOutSummaryFragment summaryFragment = fragment;
        // Tying the launch to lifecycleScope cancels the scroll coroutine once the fragment's
        // lifecycle is destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(summaryFragment);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Scrolls on the main dispatcher within the fragment's lifecycle scope
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SummaryScrollLambda(view, viewModel, summaryFragment, null));
        // Returns before the launched coroutine runs, since CoroutineStart.DEFAULT only dispatches
        // it to the main thread.
        return Unit.INSTANCE;
    }
}
