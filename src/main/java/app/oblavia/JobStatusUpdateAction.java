/*
 * Updates the waiting-room screen for each job status received while a bank is being linked.
 * create stores the JobStatusResponse, and invokeSuspend maps its step to a tracked screen name, a
 * title text and a progress target. Across the four steps, progress moves to 20, 40, 60 and 80. A
 * FAILED step status leaves everything untouched, and a categorisation step with SUCCESS also sets
 * the fragment's resumedState to true.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.R;
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment;
import au.com.valbetec.data.basiq.JobStatusResponse;
import au.com.valbetec.tracking.Screens;
import au.com.valbetec.utils.enums.BankStatusType;
import app.databinding2.OblaViaWaitingRoomBinding;
import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobStatusUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaWaitingRoomBinding binding;
    /**
     * The status for this run, set only by create.
     */
    public Object jobStatus;
    public final OblaViaWaitingRoomFragment fragment;

    public JobStatusUpdateAction(OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment, OblaViaWaitingRoomBinding oblaViaWaitingRoomBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaWaitingRoomFragment;
        this.binding = oblaViaWaitingRoomBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JobStatusUpdateAction jobStatusUpdateAction = new JobStatusUpdateAction(this.fragment, this.binding, continuation);
        jobStatusUpdateAction.jobStatus = obj;
        return jobStatusUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((JobStatusUpdateAction) create((JobStatusResponse) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast relies on invoke having received a JobStatusResponse; any other type already
        // fails at invoke's cast.
        JobStatusResponse jobStatusResponse = (JobStatusResponse) this.jobStatus;
        int defaultIndex = OblaViaWaitingRoomFragment.defaultIndex;
        OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment = this.fragment;
        // For failed steps this method changes nothing on screen or in fragment state.
        if (jobStatusResponse.getStepStatus() != BankStatusType.FAILED) {
            // Each case follows the same order: screen name for tracking, then title, then a 10000
            // ms animation to the step's percentage. Steps not listed fall to default and change
            // nothing.
            switch (jobStatusResponse.getStep()) {
                case VERIFYING_CREDENTIALS:
                    oblaViaWaitingRoomFragment.updateScreen(Screens.CONNECT_BANK_1);
                    this.binding.titleView.setText(StringResources.INSTANCE.getText(R.string.title_connecting_your_bank));
                    oblaViaWaitingRoomFragment.animateProgress(this.binding, 20, 10000L);
                    break;
                case RETRIEVING_ACCOUNTS:
                    oblaViaWaitingRoomFragment.updateScreen(Screens.CONNECT_BANK_2);
                    this.binding.titleView.setText(StringResources.INSTANCE.getText(R.string.message_retrieving_account_status));
                    oblaViaWaitingRoomFragment.animateProgress(this.binding, 40, 10000L);
                    break;
                case RETRIEVING_TRANSACTIONS:
                    oblaViaWaitingRoomFragment.updateScreen(Screens.CONNECT_BANK_3);
                    this.binding.titleView.setText(StringResources.INSTANCE.getText(R.string.message_retrieving_transaction_status));
                    oblaViaWaitingRoomFragment.animateProgress(this.binding, 60, 10000L);
                    break;
                case CATEGORISATION:
                    oblaViaWaitingRoomFragment.updateScreen(Screens.CONNECT_BANK_4);
                    this.binding.titleView.setText(StringResources.INSTANCE.getText(R.string.message_categorising_status));
                    oblaViaWaitingRoomFragment.animateProgress(this.binding, 80, 10000L);
                    // Only a successful categorisation changes more than the display by flipping
                    // resumedState; while categorisation is still in progress, only the screen is
                    // updated.
                    if (jobStatusResponse.getStepStatus() == BankStatusType.SUCCESS) {
                        oblaViaWaitingRoomFragment.resumedState.setValue(Boolean.TRUE);
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
