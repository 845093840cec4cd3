/*
 * Switches the waiting-room screen into its final "almost there" phase when it receives true; on
 * false it does nothing. Each invoke builds a fresh instance through create, which copies the
 * signal into visible, and invokeSuspend never suspends. The work changes shared fragment state:
 * it cancels pollJob and the current collectJob, then stores a new collectJob driven by a ticker.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.R;
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment;
import app.databinding2.OblaViaWaitingRoomBinding;
import resources.StringResources;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlmostThereStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaWaitingRoomBinding binding;
    public final OblaViaWaitingRoomFragment fragment;
    /**
     * Signal for this run; only true triggers the phase change.
     */
    public boolean visible;

    public AlmostThereStatusAction(OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment, OblaViaWaitingRoomBinding oblaViaWaitingRoomBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = oblaViaWaitingRoomBinding;
        this.fragment = oblaViaWaitingRoomFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlmostThereStatusAction almostThereStatusAction = new AlmostThereStatusAction(this.fragment, this.binding, continuation);
        almostThereStatusAction.visible = ((Boolean) obj).booleanValue();
        return almostThereStatusAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean visible = (Boolean) obj;
        return ((AlmostThereStatusAction) create(Boolean.valueOf(visible), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.visible) {
            // Runs the main animation at speed 3.0 for the final phase.
            this.binding.animationMain.setSpeed(3.0f);
            kotlinx.coroutines.Job job = this.fragment.pollJob;
            // Stops status polling; the null check covers the case where polling was never
            // started.
            if (job != null) {
                job.cancel(null);
            }
            CharSequence almostThereText = StringResources.INSTANCE.getText(R.string.message_bank_link_status_almost_there);
            this.binding.titleView.setText(almostThereText);
            // Drives the progress to 100 over 7000 ms, that is 7 seconds.
            this.fragment.animateProgress(this.binding, 100, 7000L);
            kotlinx.coroutines.Job job2 = this.fragment.collectJob;
            // The old collector is cancelled before the field is overwritten below, so the
            // fragment never loses the handle to a still-running collector.
            if (job2 != null) {
                job2.cancel(null);
            }
            // The ticker has no initial delay and a 10000 ms period in FIXED_PERIOD mode, so the
            // first tick comes at once and later ticks every 10 seconds; the flow is collected
            // with a WaitingRoomStopAction handler.
            kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.consumeAsFlow(kotlinx.coroutines.channels.TickerChannelsKt.ticker(0L, 10000L, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.channels.TickerMode.FIXED_PERIOD));
            OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment = this.fragment;
            oblaViaWaitingRoomFragment.collectJob = oblaViaWaitingRoomFragment.collectFlowWithHandler(new WaitingRoomStopAction(oblaViaWaitingRoomFragment), flow);
        }
        return Unit.INSTANCE;
    }
}
