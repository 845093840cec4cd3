/*
 * Passes each collected KycSummaryViewModel, along with the view binding, to the waiting-room
 * fragment's animateBrandingColor. create puts the value on a fresh instance that keeps the same
 * fragment and binding. invokeSuspend reads the value back and makes the call, so each emission is
 * handled by its own instance.
 */
package app.oblavia;

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment;
import app.databinding2.OblaViaWaitingRoomBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaitingRoomStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaWaitingRoomFragment fragment;
    public final OblaViaWaitingRoomBinding binding;
    /**
     * Set only by create; invoke casts the incoming object to KycSummaryViewModel first, so other
     * types fail before it is stored.
     */
    public Object value;

    public WaitingRoomStateCollector(OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment, OblaViaWaitingRoomBinding oblaViaWaitingRoomBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaWaitingRoomFragment;
        this.binding = oblaViaWaitingRoomBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WaitingRoomStateCollector waitingRoomStateCollector = new WaitingRoomStateCollector(this.fragment, this.binding, continuation);
        waitingRoomStateCollector.value = obj;
        return waitingRoomStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WaitingRoomStateCollector) create((KycSummaryViewModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KycSummaryViewModel kycSummaryViewModel = (KycSummaryViewModel) this.value;
        // Fragment and binding are the ones captured at construction, not looked up again.
        this.fragment.animateBrandingColor(this.binding, kycSummaryViewModel);
        return Unit.INSTANCE;
    }
}
