/*
 * Coroutine body that schedules a ScrollRunnable on the binding's RecyclerView to run 100 ms
 * later, built from the summary fragment and the captured RecyclerView. The coroutine itself ends
 * at once, and the scroll happens afterwards from the view's message queue.
 */
package cashout;

import androidx.recyclerview.widget.RecyclerView;
import app.selrora.ScrollRunnable;
import app.databinding2.SwipeAcceptBinding;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SummaryScrollLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The binding whose recyclerView field posts the runnable. It is separate from view, which is
     * passed to the runnable.
     */
    public final SwipeAcceptBinding viewModel;
    public final CashOutSummaryFragment fragment;
    public final RecyclerView view;

    public SummaryScrollLambda(RecyclerView view, SwipeAcceptBinding viewModel, CashOutSummaryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The CoroutineScope value is ignored; the new instance reuses all three captured
        // references.
        CashOutSummaryFragment fragment = this.fragment;
        return new SummaryScrollLambda(this.view, this.viewModel, fragment, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SummaryScrollLambda) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The delay is counted in milliseconds from this call, and posting returns before the
        // scroll runs.
        viewModel.recyclerView.postDelayed(new ScrollRunnable(1, fragment, view), 100L);
        return Unit.INSTANCE;
    }
}
